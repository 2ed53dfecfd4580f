package com.obrinex.crosspromovideo;

import io.reactivex.functions.Consumer;

/**
 * Forwards each Throwable together with the parser captured at creation. A new wrapper is built on
 * every factory call.
 */
final class CPVRequestParametersParser$$Lambda$63 implements Consumer {
    private final CPVRequestParametersParser arg$1;

    private CPVRequestParametersParser$$Lambda$63(CPVRequestParametersParser cPVRequestParametersParser) {
        this.arg$1 = cPVRequestParametersParser;
    }

    public static Consumer lambdaFactory$(CPVRequestParametersParser cPVRequestParametersParser) {
        return new CPVRequestParametersParser$$Lambda$63(cPVRequestParametersParser);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$62(this.arg$1, (Throwable) obj);
    }
}

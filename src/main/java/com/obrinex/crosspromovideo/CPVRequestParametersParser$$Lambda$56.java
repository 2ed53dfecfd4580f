package com.obrinex.crosspromovideo;

import io.reactivex.functions.Consumer;

/**
 * The static method takes the parser explicitly, so this wrapper stores one, and each factory call
 * builds a new wrapper.
 */
final class CPVRequestParametersParser$$Lambda$56 implements Consumer {
    private final CPVRequestParametersParser arg$1;

    private CPVRequestParametersParser$$Lambda$56(CPVRequestParametersParser cPVRequestParametersParser) {
        this.arg$1 = cPVRequestParametersParser;
    }

    public static Consumer lambdaFactory$(CPVRequestParametersParser cPVRequestParametersParser) {
        return new CPVRequestParametersParser$$Lambda$56(cPVRequestParametersParser);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$55(this.arg$1, (Throwable) obj);
    }
}

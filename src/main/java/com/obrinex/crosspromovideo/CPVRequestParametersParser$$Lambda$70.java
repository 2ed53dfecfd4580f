package com.obrinex.crosspromovideo;

import io.reactivex.functions.Consumer;

/**
 * Stores the parser given to the factory and supplies it, with each Throwable, to the static
 * handler when accept runs.
 */
final class CPVRequestParametersParser$$Lambda$70 implements Consumer {
    private final CPVRequestParametersParser arg$1;

    private CPVRequestParametersParser$$Lambda$70(CPVRequestParametersParser cPVRequestParametersParser) {
        this.arg$1 = cPVRequestParametersParser;
    }

    public static Consumer lambdaFactory$(CPVRequestParametersParser cPVRequestParametersParser) {
        return new CPVRequestParametersParser$$Lambda$70(cPVRequestParametersParser);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$69(this.arg$1, (Throwable) obj);
    }
}

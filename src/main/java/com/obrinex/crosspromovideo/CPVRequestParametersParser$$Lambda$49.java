package com.obrinex.crosspromovideo;

import io.reactivex.functions.Consumer;

/**
 * Each factory call wraps the given parser in a new object. Accept passes that parser and the
 * Throwable to the static handler.
 */
final class CPVRequestParametersParser$$Lambda$49 implements Consumer {
    private final CPVRequestParametersParser arg$1;

    private CPVRequestParametersParser$$Lambda$49(CPVRequestParametersParser cPVRequestParametersParser) {
        this.arg$1 = cPVRequestParametersParser;
    }

    public static Consumer lambdaFactory$(CPVRequestParametersParser cPVRequestParametersParser) {
        return new CPVRequestParametersParser$$Lambda$49(cPVRequestParametersParser);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$48(this.arg$1, (Throwable) obj);
    }
}

package com.obrinex.crosspromovideo;

import io.reactivex.functions.Consumer;

/**
 * Hands each Throwable, together with the parser captured at creation, to the parser's static
 * handler. An item of any other type fails the cast.
 */
final class CPVRequestParametersParser$$Lambda$42 implements Consumer {
    private final CPVRequestParametersParser arg$1;

    private CPVRequestParametersParser$$Lambda$42(CPVRequestParametersParser cPVRequestParametersParser) {
        this.arg$1 = cPVRequestParametersParser;
    }

    public static Consumer lambdaFactory$(CPVRequestParametersParser cPVRequestParametersParser) {
        return new CPVRequestParametersParser$$Lambda$42(cPVRequestParametersParser);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$41(this.arg$1, (Throwable) obj);
    }
}

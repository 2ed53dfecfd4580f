package com.obrinex.crosspromovideo;

final class CPVRequestParametersParser$$Lambda$21 implements io.reactivex.functions.Consumer {

    private final CPVRequestParametersParser parser;

    /**
     * Keeps a reference to the parser it was built for, so that parser stays reachable while this
     * consumer is held.
     */
    private CPVRequestParametersParser$$Lambda$21(CPVRequestParametersParser parser) {
        this.parser = parser;
    }

    public static io.reactivex.functions.Consumer lambdaFactory$(CPVRequestParametersParser parser) {
        return new CPVRequestParametersParser$$Lambda$21(parser);
    }

    @Override
    public void accept(Object value) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$20(parser, (Throwable) value);
    }
}

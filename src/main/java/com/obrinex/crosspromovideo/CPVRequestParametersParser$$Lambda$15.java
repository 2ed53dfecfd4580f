package com.obrinex.crosspromovideo;

final class CPVRequestParametersParser$$Lambda$15 implements io.reactivex.functions.Consumer {

    private final CPVRequestParametersParser parser;

    private CPVRequestParametersParser$$Lambda$15(CPVRequestParametersParser parser) {
        this.parser = parser;
    }

    public static io.reactivex.functions.Consumer lambdaFactory$(CPVRequestParametersParser parser) {
        return new CPVRequestParametersParser$$Lambda$15(parser);
    }

    @Override
    public void accept(Object value) throws Exception {
        // Passes the captured parser along with the Throwable, so the target handles the error
        // with that specific parser instance.
        CPVRequestParametersParser._lambda$optionsWithDictionary$14(parser, (Throwable) value);
    }
}

package com.obrinex.crosspromovideo;

final class CPVRequestParametersParser$$Lambda$28 implements io.reactivex.functions.Consumer {

    private final CPVRequestParametersParser parser;

    private CPVRequestParametersParser$$Lambda$28(CPVRequestParametersParser parser) {
        this.parser = parser;
    }

    public static io.reactivex.functions.Consumer lambdaFactory$(CPVRequestParametersParser parser) {
        return new CPVRequestParametersParser$$Lambda$28(parser);
    }

    @Override
    public void accept(Object value) throws Exception {
        // Forwards both the captured parser and the Throwable. Exceptions from the target leave
        // accept through throws Exception.
        CPVRequestParametersParser._lambda$optionsWithDictionary$27(parser, (Throwable) value);
    }
}

package com.obrinex.crosspromovideo;

final class CPVRequestParametersParser$$Lambda$35 implements io.reactivex.functions.Consumer {

    private final CPVRequestParametersParser parser;

    private CPVRequestParametersParser$$Lambda$35(CPVRequestParametersParser parser) {
        this.parser = parser;
    }

    public static io.reactivex.functions.Consumer lambdaFactory$(CPVRequestParametersParser parser) {
        return new CPVRequestParametersParser$$Lambda$35(parser);
    }

    @Override
    public void accept(Object value) throws Exception {
        // The target gets the parser captured at construction, not a fresh one, together with the
        // Throwable being handled.
        CPVRequestParametersParser._lambda$optionsWithDictionary$34(parser, (Throwable) value);
    }
}

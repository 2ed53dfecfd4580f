package com.obrinex.crosspromovideo;

final class CPVRequestParametersParser$$Lambda$14 implements io.reactivex.functions.Consumer {

    /**
     * No captured state, so one static instance is created at class initialization and reused
     * everywhere.
     */
    private static final CPVRequestParametersParser$$Lambda$14 instance = new CPVRequestParametersParser$$Lambda$14();

    private CPVRequestParametersParser$$Lambda$14() {}

    public static io.reactivex.functions.Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object value) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$13((Integer) value);
    }
}

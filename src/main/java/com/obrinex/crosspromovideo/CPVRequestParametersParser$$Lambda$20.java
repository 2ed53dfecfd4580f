package com.obrinex.crosspromovideo;

final class CPVRequestParametersParser$$Lambda$20 implements io.reactivex.functions.Consumer {

    private static final CPVRequestParametersParser$$Lambda$20 instance = new CPVRequestParametersParser$$Lambda$20();

    private CPVRequestParametersParser$$Lambda$20() {}

    public static io.reactivex.functions.Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object value) throws Exception {
        // The Integer cast lets null through, so any null handling falls to the target method.
        CPVRequestParametersParser._lambda$optionsWithDictionary$19((Integer) value);
    }
}

package com.obrinex.crosspromovideo;

final class CPVRequestParametersParser$$Lambda$33 implements io.reactivex.functions.Function {

    private static final CPVRequestParametersParser$$Lambda$33 instance = new CPVRequestParametersParser$$Lambda$33();

    private CPVRequestParametersParser$$Lambda$33() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // A Throwable goes in and whatever the target returns comes out. A different argument type
        // fails the cast here.
        return CPVRequestParametersParser._lambda$optionsWithDictionary$32((Throwable) value);
    }
}

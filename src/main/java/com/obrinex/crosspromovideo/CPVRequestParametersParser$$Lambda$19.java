package com.obrinex.crosspromovideo;

final class CPVRequestParametersParser$$Lambda$19 implements io.reactivex.functions.Function {

    private static final CPVRequestParametersParser$$Lambda$19 instance = new CPVRequestParametersParser$$Lambda$19();

    private CPVRequestParametersParser$$Lambda$19() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Any value that is not a Throwable fails the cast. The target's return value is handed
        // back unchanged.
        return CPVRequestParametersParser._lambda$optionsWithDictionary$18((Throwable) value);
    }
}

package com.obrinex.crosspromovideo;

final class CPVRequestParametersParser$$Lambda$26 implements io.reactivex.functions.Function {

    private static final CPVRequestParametersParser$$Lambda$26 instance = new CPVRequestParametersParser$$Lambda$26();

    private CPVRequestParametersParser$$Lambda$26() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Turns a Throwable into a value through the target method. A non-Throwable argument fails
        // the cast.
        return CPVRequestParametersParser._lambda$optionsWithDictionary$25((Throwable) value);
    }
}

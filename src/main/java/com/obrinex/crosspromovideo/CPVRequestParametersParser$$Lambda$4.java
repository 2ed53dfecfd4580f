package com.obrinex.crosspromovideo;

final class CPVRequestParametersParser$$Lambda$4 implements io.reactivex.functions.Function {

    private static final CPVRequestParametersParser$$Lambda$4 instance = new CPVRequestParametersParser$$Lambda$4();

    private CPVRequestParametersParser$$Lambda$4() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Non-String elements fail with ClassCastException, while a null value passes the cast and
        // reaches the target.
        return CPVRequestParametersParser._lambda$optionsWithDictionary$3((String) value);
    }
}

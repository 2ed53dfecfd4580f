package com.obrinex.crosspromovideo;

final class CPVRequestParametersParser$$Lambda$3 implements io.reactivex.functions.Function {

    /**
     * One shared instance, built at class initialization, because this function holds no per-call
     * state.
     */
    private static final CPVRequestParametersParser$$Lambda$3 instance = new CPVRequestParametersParser$$Lambda$3();

    private CPVRequestParametersParser$$Lambda$3() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$2((String) value);
    }
}

package com.obrinex.crosspromovideo;

final class CPVRequestParametersParser$$Lambda$40 implements io.reactivex.functions.Function {

    private static final CPVRequestParametersParser$$Lambda$40 instance = new CPVRequestParametersParser$$Lambda$40();

    private CPVRequestParametersParser$$Lambda$40() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Maps a Throwable through the target method. Exceptions thrown there propagate through
        // the declared throws clause.
        return CPVRequestParametersParser._lambda$optionsWithDictionary$39((Throwable) value);
    }
}

package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

/**
 * Shared instance that maps a Throwable through the static method. Non-Throwable input fails the
 * cast.
 */
final class CPVRequestParametersParser$$Lambda$6 implements Function {
    private static final CPVRequestParametersParser$$Lambda$6 instance = new CPVRequestParametersParser$$Lambda$6();

    private CPVRequestParametersParser$$Lambda$6() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$5((Throwable) obj);
    }
}

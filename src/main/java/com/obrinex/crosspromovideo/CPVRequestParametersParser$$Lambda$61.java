package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

/**
 * Maps a Throwable through the static method. It holds no state, so one instance is shared by all
 * callers.
 */
final class CPVRequestParametersParser$$Lambda$61 implements Function {
    private static final CPVRequestParametersParser$$Lambda$61 instance = new CPVRequestParametersParser$$Lambda$61();

    private CPVRequestParametersParser$$Lambda$61() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$60((Throwable) obj);
    }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Holds no state, so every factory call returns the same instance; the input must be a Throwable.
 */
final class CPVSecondStaticViewOptions$$Lambda$88 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$88 instance = new CPVSecondStaticViewOptions$$Lambda$88();

    private CPVSecondStaticViewOptions$$Lambda$88() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.errorToSecond((Throwable) obj);
    }
}

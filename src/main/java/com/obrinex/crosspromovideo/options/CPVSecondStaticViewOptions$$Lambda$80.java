package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Holds no state, so every factory call returns the same instance; the input must be a Throwable.
 */
final class CPVSecondStaticViewOptions$$Lambda$80 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$80 instance = new CPVSecondStaticViewOptions$$Lambda$80();

    private CPVSecondStaticViewOptions$$Lambda$80() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.errorToFirst((Throwable) obj);
    }
}

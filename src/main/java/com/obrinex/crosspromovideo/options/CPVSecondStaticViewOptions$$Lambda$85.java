package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Holds no state, so every factory call returns the same instance; the input must be a String.
 */
final class CPVSecondStaticViewOptions$$Lambda$85 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$85 instance = new CPVSecondStaticViewOptions$$Lambda$85();

    private CPVSecondStaticViewOptions$$Lambda$85() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.stringToFirst((String) obj);
    }
}

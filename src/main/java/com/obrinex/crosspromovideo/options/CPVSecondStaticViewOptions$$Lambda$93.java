package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Holds no state, so every factory call returns the same instance; the input must be a String.
 */
final class CPVSecondStaticViewOptions$$Lambda$93 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$93 instance = new CPVSecondStaticViewOptions$$Lambda$93();

    private CPVSecondStaticViewOptions$$Lambda$93() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.stringToThird((String) obj);
    }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Holds no state, so every factory call returns the same instance; the input must be a String.
 */
final class CPVSecondStaticViewOptions$$Lambda$86 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$86 instance = new CPVSecondStaticViewOptions$$Lambda$86();

    private CPVSecondStaticViewOptions$$Lambda$86() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.stringToSecond((String) obj);
    }
}

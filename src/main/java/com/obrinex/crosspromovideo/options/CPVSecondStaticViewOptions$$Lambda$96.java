package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Holds no state, so every factory call returns the same instance; the input must be a Throwable.
 */
final class CPVSecondStaticViewOptions$$Lambda$96 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$96 instance = new CPVSecondStaticViewOptions$$Lambda$96();

    private CPVSecondStaticViewOptions$$Lambda$96() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.errorToThird((Throwable) obj);
    }
}

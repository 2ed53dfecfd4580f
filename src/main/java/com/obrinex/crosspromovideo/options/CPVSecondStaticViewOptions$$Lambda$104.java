package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Shared stateless instance; maps a Throwable through the options class, and other types fail the
 * cast.
 */
final class CPVSecondStaticViewOptions$$Lambda$104 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$104 instance = new CPVSecondStaticViewOptions$$Lambda$104();

    private CPVSecondStaticViewOptions$$Lambda$104() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$103((Throwable) obj);
    }
}

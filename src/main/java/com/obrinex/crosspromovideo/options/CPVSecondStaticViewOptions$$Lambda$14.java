package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Same instance on every factory call; the Throwable is cast and mapped by a static method.
 */
final class CPVSecondStaticViewOptions$$Lambda$14 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$14 instance = new CPVSecondStaticViewOptions$$Lambda$14();

    private CPVSecondStaticViewOptions$$Lambda$14() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$13((Throwable) obj);
    }
}

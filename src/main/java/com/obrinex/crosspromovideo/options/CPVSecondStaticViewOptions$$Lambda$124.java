package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Reused single instance; each Throwable is mapped by a static method, so no options are needed.
 */
final class CPVSecondStaticViewOptions$$Lambda$124 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$124 instance = new CPVSecondStaticViewOptions$$Lambda$124();

    private CPVSecondStaticViewOptions$$Lambda$124() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$123((Throwable) obj);
    }
}

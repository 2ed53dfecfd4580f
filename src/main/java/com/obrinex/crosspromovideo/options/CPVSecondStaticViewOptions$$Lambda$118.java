package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Stateless and shared; the element is cast to Throwable before the options class maps it.
 */
final class CPVSecondStaticViewOptions$$Lambda$118 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$118 instance = new CPVSecondStaticViewOptions$$Lambda$118();

    private CPVSecondStaticViewOptions$$Lambda$118() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$117((Throwable) obj);
    }
}

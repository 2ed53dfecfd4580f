package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Stateless and shared; each element is cast to String, so other types raise ClassCastException.
 */
final class CPVSecondStaticViewOptions$$Lambda$109 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$109 instance = new CPVSecondStaticViewOptions$$Lambda$109();

    private CPVSecondStaticViewOptions$$Lambda$109() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$108((String) obj);
    }
}

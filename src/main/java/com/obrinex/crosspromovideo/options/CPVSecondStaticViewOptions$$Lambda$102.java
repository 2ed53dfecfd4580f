package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Reused singleton with no fields; each element must be a String or the cast throws.
 */
final class CPVSecondStaticViewOptions$$Lambda$102 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$102 instance = new CPVSecondStaticViewOptions$$Lambda$102();

    private CPVSecondStaticViewOptions$$Lambda$102() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$101((String) obj);
    }
}

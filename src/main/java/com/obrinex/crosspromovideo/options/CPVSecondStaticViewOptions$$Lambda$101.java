package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * No captured state, so one instance is reused; a non-String element throws ClassCastException.
 */
final class CPVSecondStaticViewOptions$$Lambda$101 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$101 instance = new CPVSecondStaticViewOptions$$Lambda$101();

    private CPVSecondStaticViewOptions$$Lambda$101() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$100((String) obj);
    }
}

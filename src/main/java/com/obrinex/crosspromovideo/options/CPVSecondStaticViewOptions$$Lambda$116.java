package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Factory always returns the same instance; a Map is required, and anything else throws
 * ClassCastException.
 */
final class CPVSecondStaticViewOptions$$Lambda$116 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$116 instance = new CPVSecondStaticViewOptions$$Lambda$116();

    private CPVSecondStaticViewOptions$$Lambda$116() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$115((Map) obj);
    }
}

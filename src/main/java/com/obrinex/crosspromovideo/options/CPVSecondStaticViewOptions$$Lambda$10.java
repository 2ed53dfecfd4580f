package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Keeps no state, so every caller shares one instance; passing anything but a Map throws
 * ClassCastException.
 */
final class CPVSecondStaticViewOptions$$Lambda$10 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$10 instance = new CPVSecondStaticViewOptions$$Lambda$10();

    private CPVSecondStaticViewOptions$$Lambda$10() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$9((Map) obj);
    }
}

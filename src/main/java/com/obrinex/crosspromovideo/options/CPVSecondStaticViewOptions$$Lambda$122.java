package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Holds nothing, so one instance suffices; the element is cast to Map before the options class
 * maps it.
 */
final class CPVSecondStaticViewOptions$$Lambda$122 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$122 instance = new CPVSecondStaticViewOptions$$Lambda$122();

    private CPVSecondStaticViewOptions$$Lambda$122() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$121((Map) obj);
    }
}

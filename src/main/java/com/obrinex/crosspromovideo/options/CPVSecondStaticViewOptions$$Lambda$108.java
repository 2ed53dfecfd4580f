package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * No fields, so the factory hands out one shared instance; input must be a Map or casting throws.
 */
final class CPVSecondStaticViewOptions$$Lambda$108 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$108 instance = new CPVSecondStaticViewOptions$$Lambda$108();

    private CPVSecondStaticViewOptions$$Lambda$108() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$107((Map) obj);
    }
}

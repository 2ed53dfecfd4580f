package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Single shared instance since nothing is captured; the options class decides the test result for
 * each Map.
 */
final class CPVSecondStaticViewOptions$$Lambda$107 implements Predicate {
    private static final CPVSecondStaticViewOptions$$Lambda$107 instance = new CPVSecondStaticViewOptions$$Lambda$107();

    private CPVSecondStaticViewOptions$$Lambda$107() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$106((Map) obj);
    }
}

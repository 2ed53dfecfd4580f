package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Shared, fieldless predicate; every Map element is tested by the options class, other types fail
 * the cast.
 */
final class CPVSecondStaticViewOptions$$Lambda$115 implements Predicate {
    private static final CPVSecondStaticViewOptions$$Lambda$115 instance = new CPVSecondStaticViewOptions$$Lambda$115();

    private CPVSecondStaticViewOptions$$Lambda$115() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$114((Map) obj);
    }
}

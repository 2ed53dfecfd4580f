package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Stateless, so a single shared instance is returned; a non-Map element fails the cast with
 * ClassCastException.
 */
final class CPVSecondStaticViewOptions$$Lambda$1 implements Predicate {
    private static final CPVSecondStaticViewOptions$$Lambda$1 instance = new CPVSecondStaticViewOptions$$Lambda$1();

    private CPVSecondStaticViewOptions$$Lambda$1() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$0((Map) obj);
    }
}

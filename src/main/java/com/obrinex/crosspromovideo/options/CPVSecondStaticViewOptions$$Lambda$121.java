package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Stateless predicate shared by all callers; the element must be a Map for the cast to succeed.
 */
final class CPVSecondStaticViewOptions$$Lambda$121 implements Predicate {
    private static final CPVSecondStaticViewOptions$$Lambda$121 instance = new CPVSecondStaticViewOptions$$Lambda$121();

    private CPVSecondStaticViewOptions$$Lambda$121() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$120((Map) obj);
    }
}

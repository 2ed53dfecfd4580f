package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Holds no state, so one shared predicate is reused; an item that is not a Map fails the cast.
 */
final class CPVSecondStaticViewOptions$$Lambda$91 implements Predicate {
    private static final CPVSecondStaticViewOptions$$Lambda$91 instance = new CPVSecondStaticViewOptions$$Lambda$91();

    private CPVSecondStaticViewOptions$$Lambda$91() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.testThirdMap((Map) obj);
    }
}

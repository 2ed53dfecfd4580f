package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Holds no state, so one shared predicate is reused; an item that is not a Map fails the cast.
 */
final class CPVSecondStaticViewOptions$$Lambda$9 implements Predicate {
    private static final CPVSecondStaticViewOptions$$Lambda$9 instance = new CPVSecondStaticViewOptions$$Lambda$9();

    private CPVSecondStaticViewOptions$$Lambda$9() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.testFirstMap((Map) obj);
    }
}

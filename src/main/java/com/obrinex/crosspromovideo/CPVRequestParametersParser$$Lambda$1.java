package com.obrinex.crosspromovideo;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Predicate that is true when the map contains background_color.
 */
final class CPVRequestParametersParser$$Lambda$1 implements Predicate {
    /**
     * Holds no state, so one shared instance serves every use.
     */
    private static final CPVRequestParametersParser$$Lambda$1 instance = new CPVRequestParametersParser$$Lambda$1();

    private CPVRequestParametersParser$$Lambda$1() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    /**
     * Casts without checking, so a non-Map argument throws ClassCastException.
     */
    public boolean test(Object obj) throws Exception {
        return ((Map) obj).containsKey("background_color");
    }
}

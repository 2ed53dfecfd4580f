/*
 * Adapts CPVFirstStaticViewOptions.hasGetAppBtnImageKey to RxJava's Predicate interface, so a
 * stream of Map items can be filtered by that helper's boolean result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Shared stateless predicate; a non-Map item throws ClassCastException rather than testing false.
 */
final class FirstViewGetAppBtnImageKeyPredicate implements Predicate {
    private static final FirstViewGetAppBtnImageKeyPredicate instance = new FirstViewGetAppBtnImageKeyPredicate();

    private FirstViewGetAppBtnImageKeyPredicate() {}

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        // The raw Map cast checks only the Map type, not its key or value types; a null item
        // reaches the helper as null.
        return CPVFirstStaticViewOptions.hasGetAppBtnImageKey((Map) o);
    }
}

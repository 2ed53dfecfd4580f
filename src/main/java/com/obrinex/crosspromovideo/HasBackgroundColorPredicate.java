/*
 * Rx predicate that is true when the value, cast to a Map, has a background_color key.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasBackgroundColorPredicate implements Predicate {
    private static final HasBackgroundColorPredicate instance = new HasBackgroundColorPredicate();

    private HasBackgroundColorPredicate() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    public boolean test(Object obj) throws Exception {
        // Only the key is checked, so background_color mapped to null still gives true.
        return ((Map) obj).containsKey("background_color");
    }
}

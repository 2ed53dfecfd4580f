/*
 * Wraps CPVFirstStaticViewOptions.hasBackgroundImageKey as an RxJava Predicate over Map items.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class FirstViewBackgroundImageKeyPredicate implements Predicate {
    private static final FirstViewBackgroundImageKeyPredicate instance = new FirstViewBackgroundImageKeyPredicate();

    private FirstViewBackgroundImageKeyPredicate() {}

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        // The boolean comes straight from hasBackgroundImageKey; a non-Map item throws
        // ClassCastException instead of returning false.
        return CPVFirstStaticViewOptions.hasBackgroundImageKey((Map) o);
    }
}

/*
 * Stateless RxJava Predicate with one shared instance. test casts each item to Map and returns
 * CPVSecondStaticViewOptions.hasBackgroundColor for it, and a non-Map item throws
 * ClassCastException.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasBackgroundColorPredicate implements Predicate {
    private static final HasBackgroundColorPredicate instance = new HasBackgroundColorPredicate();

    private HasBackgroundColorPredicate() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.hasBackgroundColor((Map) obj);
    }
}

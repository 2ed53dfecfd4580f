/*
 * Stateless RxJava Predicate kept as one shared instance. test casts each item to Map and returns
 * CPVSecondStaticViewOptions.hasTextColorOfCountOfRating for it, so a non-Map item throws
 * ClassCastException.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasTextColorOfCountOfRatingPredicate implements Predicate {
    private static final HasTextColorOfCountOfRatingPredicate instance = new HasTextColorOfCountOfRatingPredicate();

    private HasTextColorOfCountOfRatingPredicate() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.hasTextColorOfCountOfRating((Map) obj);
    }
}

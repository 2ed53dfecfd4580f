/*
 * Stateless RxJava Predicate with a single shared instance. test casts each item to Map and
 * returns CPVSecondStaticViewOptions.hasTextColorOfGetAppBtnAgain, so a non-Map item throws
 * ClassCastException.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasTextColorOfGetAppBtnAgainPredicate implements Predicate {
    private static final HasTextColorOfGetAppBtnAgainPredicate instance = new HasTextColorOfGetAppBtnAgainPredicate();

    private HasTextColorOfGetAppBtnAgainPredicate() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.hasTextColorOfGetAppBtnAgain((Map) obj);
    }
}

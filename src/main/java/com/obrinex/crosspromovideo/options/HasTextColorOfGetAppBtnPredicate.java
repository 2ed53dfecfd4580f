/*
 * Stateless RxJava Predicate returned as one shared instance. test casts each item to Map and
 * returns CPVSecondStaticViewOptions.hasTextColorOfGetAppBtn, and a non-Map item throws
 * ClassCastException.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasTextColorOfGetAppBtnPredicate implements Predicate {
    private static final HasTextColorOfGetAppBtnPredicate instance = new HasTextColorOfGetAppBtnPredicate();

    private HasTextColorOfGetAppBtnPredicate() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.hasTextColorOfGetAppBtn((Map) obj);
    }
}

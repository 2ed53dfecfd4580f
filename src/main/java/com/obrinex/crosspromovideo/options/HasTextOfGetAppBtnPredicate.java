/*
 * Stateless RxJava Predicate kept as one shared instance. test casts each item to Map and returns
 * CPVSecondStaticViewOptions.hasTextOfGetAppBtn, so a non-Map item throws ClassCastException.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasTextOfGetAppBtnPredicate implements Predicate {
    private static final HasTextOfGetAppBtnPredicate instance = new HasTextOfGetAppBtnPredicate();

    private HasTextOfGetAppBtnPredicate() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.hasTextOfGetAppBtn((Map) obj);
    }
}

/*
 * Stateless RxJava Predicate shared as one instance. test casts each item to Map and returns
 * CPVSecondStaticViewOptions.hasTextOfTitle for that map as the result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasTextOfTitlePredicate implements Predicate {
    private static final HasTextOfTitlePredicate instance = new HasTextOfTitlePredicate();

    private HasTextOfTitlePredicate() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.hasTextOfTitle((Map) obj);
    }
}

/*
 * A stateless RxJava Predicate that passes a Map on only when
 * CPVFirstStaticViewOptions.hasGetAppBtnTextKey returns true for it.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class FirstStaticViewMapPredicate implements Predicate {

    /**
     * With no state, one shared instance serves every caller of lambdaFactory$.
     */
    private static final FirstStaticViewMapPredicate instance = new FirstStaticViewMapPredicate();

    private FirstStaticViewMapPredicate() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object object) throws Exception {
        return CPVFirstStaticViewOptions.hasGetAppBtnTextKey((Map) object);
    }
}

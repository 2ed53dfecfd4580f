/*
 * A stateless RxJava Predicate that passes a Map on only when
 * CPVFirstStaticViewOptions.hasGetAppBtnColorKey returns true for it.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class FirstStaticViewMapFilter implements Predicate {

    /**
     * With no state, one shared instance serves every caller of lambdaFactory$.
     */
    private static final FirstStaticViewMapFilter instance = new FirstStaticViewMapFilter();

    private FirstStaticViewMapFilter() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object object) throws Exception {
        return CPVFirstStaticViewOptions.hasGetAppBtnColorKey((Map) object);
    }
}

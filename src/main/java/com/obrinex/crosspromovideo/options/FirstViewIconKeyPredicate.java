/*
 * Wraps CPVFirstStaticViewOptions.hasIconKey as an RxJava Predicate over Map items.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class FirstViewIconKeyPredicate implements Predicate {
    private static final FirstViewIconKeyPredicate instance = new FirstViewIconKeyPredicate();

    private FirstViewIconKeyPredicate() {}

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        // A non-Map item throws ClassCastException rather than yielding false.
        return CPVFirstStaticViewOptions.hasIconKey((Map) o);
    }
}

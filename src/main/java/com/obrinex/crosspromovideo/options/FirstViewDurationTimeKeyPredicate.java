/*
 * Wraps CPVFirstStaticViewOptions.hasDurationTimeKey as an RxJava Predicate, so a filter can drop
 * Map items for which it returns false.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class FirstViewDurationTimeKeyPredicate implements Predicate {
    /**
     * Stateless; reused across calls.
     */
    private static final FirstViewDurationTimeKeyPredicate instance = new FirstViewDurationTimeKeyPredicate();

    private FirstViewDurationTimeKeyPredicate() {}

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return CPVFirstStaticViewOptions.hasDurationTimeKey((Map) o);
    }
}

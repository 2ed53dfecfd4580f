/*
 * Stateless RxJava predicate that decides, through CPVRequestParametersParser.hasTouchOptions,
 * whether a request-parameter map passes.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasTouchOptionsPredicate implements Predicate {
    private static final HasTouchOptionsPredicate instance = new HasTouchOptionsPredicate();

    private HasTouchOptionsPredicate() {
    }

    /**
     * Returns the shared instance instead of allocating one, since the predicate has no fields.
     */
    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVRequestParametersParser.hasTouchOptions((Map) obj);
    }
}

/*
 * Stateless RxJava predicate that decides, through CPVRequestParametersParser.hasTimerOptions,
 * whether a request-parameter map passes.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasTimerOptionsPredicate implements Predicate {
    private static final HasTimerOptionsPredicate instance = new HasTimerOptionsPredicate();

    private HasTimerOptionsPredicate() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // A value that is not a Map throws ClassCastException from this cast.
        return CPVRequestParametersParser.hasTimerOptions((Map) obj);
    }
}

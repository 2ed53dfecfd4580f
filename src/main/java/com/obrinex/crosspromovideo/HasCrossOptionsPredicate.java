/*
 * Stateless RxJava predicate that tests a request-parameter map with
 * CPVRequestParametersParser.hasCrossOptions.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasCrossOptionsPredicate implements Predicate {
    private static final HasCrossOptionsPredicate instance = new HasCrossOptionsPredicate();

    private HasCrossOptionsPredicate() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // Input that is not a Map fails this cast with ClassCastException, and RxJava reports that
        // downstream as an error.
        return CPVRequestParametersParser.hasCrossOptions((Map) obj);
    }
}

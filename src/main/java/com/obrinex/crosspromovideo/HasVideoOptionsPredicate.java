/*
 * Stateless RxJava predicate that decides, through CPVRequestParametersParser.hasVideoOptions,
 * whether a request-parameter map passes.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasVideoOptionsPredicate implements Predicate {
    private static final HasVideoOptionsPredicate instance = new HasVideoOptionsPredicate();

    private HasVideoOptionsPredicate() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // Input that is not a Map throws ClassCastException, which RxJava reports as an error.
        return CPVRequestParametersParser.hasVideoOptions((Map) obj);
    }
}

/*
 * Stateless RxJava predicate that tests a request-parameter map with
 * CPVRequestParametersParser.hasDurationTimeToClose, and one static instance serves every caller.
 */
package com.obrinex.crosspromovideo;

import java.util.Map;

final class HasDurationTimeToClosePredicate implements io.reactivex.functions.Predicate {

    private static final HasDurationTimeToClosePredicate instance = new HasDurationTimeToClosePredicate();

    private HasDurationTimeToClosePredicate() {}

    public static io.reactivex.functions.Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object value) throws Exception {
        // Input that is not a Map fails this cast with ClassCastException.
        return CPVRequestParametersParser.hasDurationTimeToClose((Map) value);
    }
}

/*
 * Rx predicate that casts each value to a Map and returns CPVRequestParametersParser.hasAdOptions
 * for it.
 */
package com.obrinex.crosspromovideo;

import java.util.Map;

final class HasAdOptionsPredicate implements io.reactivex.functions.Predicate {

    /**
     * Stateless, so lambdaFactory$ hands every caller this one object.
     */
    private static final HasAdOptionsPredicate instance = new HasAdOptionsPredicate();

    private HasAdOptionsPredicate() {}

    public static io.reactivex.functions.Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object value) throws Exception {
        return CPVRequestParametersParser.hasAdOptions((Map) value);
    }
}

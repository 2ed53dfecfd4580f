/*
 * Filters request-parameter maps through CPVRequestParametersParser.hasFirstStaticView as an
 * RxJava predicate.
 */
package com.obrinex.crosspromovideo;

import java.util.Map;

final class HasFirstStaticViewPredicate implements io.reactivex.functions.Predicate {

    /**
     * The class holds no state, so it can hand this single instance to all callers.
     */
    private static final HasFirstStaticViewPredicate instance = new HasFirstStaticViewPredicate();

    private HasFirstStaticViewPredicate() {}

    public static io.reactivex.functions.Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object value) throws Exception {
        return CPVRequestParametersParser.hasFirstStaticView((Map) value);
    }
}

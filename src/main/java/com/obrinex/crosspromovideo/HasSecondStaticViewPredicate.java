/*
 * Filters request-parameter maps through CPVRequestParametersParser.hasSecondStaticView as an
 * RxJava predicate.
 */
package com.obrinex.crosspromovideo;

import java.util.Map;

final class HasSecondStaticViewPredicate implements io.reactivex.functions.Predicate {

    private static final HasSecondStaticViewPredicate instance = new HasSecondStaticViewPredicate();

    private HasSecondStaticViewPredicate() {}

    public static io.reactivex.functions.Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object value) throws Exception {
        // The result is exactly the parser's answer, and a value that is not a Map throws
        // ClassCastException here.
        return CPVRequestParametersParser.hasSecondStaticView((Map) value);
    }
}

/*
 * Stateless RxJava function that maps a request-parameter map to the result of
 * CPVRequestParametersParser.readSecondStaticView.
 */
package com.obrinex.crosspromovideo;

import java.util.Map;

final class ReadSecondStaticViewFunction implements io.reactivex.functions.Function {

    private static final ReadSecondStaticViewFunction instance = new ReadSecondStaticViewFunction();

    private ReadSecondStaticViewFunction() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Input that is not a Map throws ClassCastException, and parser exceptions propagate as
        // stream errors.
        return CPVRequestParametersParser.readSecondStaticView((Map) value);
    }
}

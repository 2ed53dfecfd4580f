/*
 * Stateless RxJava function that maps a request-parameter map to the result of
 * CPVRequestParametersParser.readFirstStaticView.
 */
package com.obrinex.crosspromovideo;

import java.util.Map;

final class ReadFirstStaticViewFunction implements io.reactivex.functions.Function {

    private static final ReadFirstStaticViewFunction instance = new ReadFirstStaticViewFunction();

    private ReadFirstStaticViewFunction() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Input that is not a Map throws ClassCastException, and parser exceptions propagate as
        // stream errors.
        return CPVRequestParametersParser.readFirstStaticView((Map) value);
    }
}

/*
 * Stateless RxJava function that maps a request-parameter map to the result of
 * CPVRequestParametersParser.readAdOptions.
 */
package com.obrinex.crosspromovideo;

import java.util.Map;

final class ReadAdOptionsFunction implements io.reactivex.functions.Function {

    private static final ReadAdOptionsFunction instance = new ReadAdOptionsFunction();

    private ReadAdOptionsFunction() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Input that is not a Map throws ClassCastException.
        return CPVRequestParametersParser.readAdOptions((Map) value);
    }
}

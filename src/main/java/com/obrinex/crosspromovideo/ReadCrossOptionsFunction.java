/*
 * Stateless RxJava function that maps a request-parameter map to the result of
 * CPVRequestParametersParser.readCrossOptions.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadCrossOptionsFunction implements Function {
    private static final ReadCrossOptionsFunction instance = new ReadCrossOptionsFunction();

    private ReadCrossOptionsFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Input that is not a Map throws ClassCastException, and parser exceptions propagate as
        // stream errors.
        return CPVRequestParametersParser.readCrossOptions((Map) obj);
    }
}

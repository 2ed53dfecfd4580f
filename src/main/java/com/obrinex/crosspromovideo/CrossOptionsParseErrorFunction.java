/*
 * Rx function that casts each value to Throwable and returns what
 * CPVRequestParametersParser.crossOptionsParseError makes of it.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

final class CrossOptionsParseErrorFunction implements Function {
    private static final CrossOptionsParseErrorFunction instance = new CrossOptionsParseErrorFunction();

    private CrossOptionsParseErrorFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A value that is not a Throwable throws ClassCastException.
        return CPVRequestParametersParser.crossOptionsParseError((Throwable) obj);
    }
}

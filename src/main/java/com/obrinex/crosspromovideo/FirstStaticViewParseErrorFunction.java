/*
 * Rx function that casts each value to Throwable and returns what
 * CPVRequestParametersParser.firstStaticViewParseError makes of it.
 */
package com.obrinex.crosspromovideo;

final class FirstStaticViewParseErrorFunction implements io.reactivex.functions.Function {

    private static final FirstStaticViewParseErrorFunction instance = new FirstStaticViewParseErrorFunction();

    private FirstStaticViewParseErrorFunction() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // A value that is not a Throwable throws ClassCastException.
        return CPVRequestParametersParser.firstStaticViewParseError((Throwable) value);
    }
}

/*
 * Stateless RxJava function that turns a Throwable into the value
 * CPVRequestParametersParser.orientationParseError returns.
 */
package com.obrinex.crosspromovideo;

final class OrientationParseErrorFunction implements io.reactivex.functions.Function {

    private static final OrientationParseErrorFunction instance = new OrientationParseErrorFunction();

    private OrientationParseErrorFunction() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Input must be a Throwable, and anything else throws ClassCastException.
        return CPVRequestParametersParser.orientationParseError((Throwable) value);
    }
}

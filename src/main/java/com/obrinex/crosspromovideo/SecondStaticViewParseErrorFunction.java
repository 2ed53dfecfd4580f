/*
 * Stateless RxJava function that turns a Throwable into the value
 * CPVRequestParametersParser.secondStaticViewParseError returns.
 */
package com.obrinex.crosspromovideo;

final class SecondStaticViewParseErrorFunction implements io.reactivex.functions.Function {

    private static final SecondStaticViewParseErrorFunction instance = new SecondStaticViewParseErrorFunction();

    private SecondStaticViewParseErrorFunction() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Input must be a Throwable, and anything else throws ClassCastException from this cast.
        return CPVRequestParametersParser.secondStaticViewParseError((Throwable) value);
    }
}

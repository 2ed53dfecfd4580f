/*
 * Stateless RxJava function that maps a colour string to the result of
 * CPVRequestParametersParser.parseColor.
 */
package com.obrinex.crosspromovideo;

final class ParseColorFunction implements io.reactivex.functions.Function {

    private static final ParseColorFunction instance = new ParseColorFunction();

    private ParseColorFunction() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Input that is not a String throws ClassCastException from this cast.
        return CPVRequestParametersParser.parseColor((String) value);
    }
}

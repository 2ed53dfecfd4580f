/*
 * Rx function that casts each value to Throwable and returns what
 * CPVRequestParametersParser.adOptionsParseError makes of it.
 */
package com.obrinex.crosspromovideo;

final class AdOptionsParseErrorFunction implements io.reactivex.functions.Function {

    /**
     * Stateless, so lambdaFactory$ hands every caller this one object.
     */
    private static final AdOptionsParseErrorFunction instance = new AdOptionsParseErrorFunction();

    private AdOptionsParseErrorFunction() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return CPVRequestParametersParser.adOptionsParseError((Throwable) value);
    }
}

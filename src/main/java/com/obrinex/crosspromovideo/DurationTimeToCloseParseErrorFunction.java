/*
 * Rx function that casts each value to Throwable and returns what
 * CPVRequestParametersParser.durationTimeToCloseParseError makes of it.
 */
package com.obrinex.crosspromovideo;

final class DurationTimeToCloseParseErrorFunction implements io.reactivex.functions.Function {

    /**
     * Stateless, so lambdaFactory$ hands every caller this one object.
     */
    private static final DurationTimeToCloseParseErrorFunction instance = new DurationTimeToCloseParseErrorFunction();

    private DurationTimeToCloseParseErrorFunction() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return CPVRequestParametersParser.durationTimeToCloseParseError((Throwable) value);
    }
}

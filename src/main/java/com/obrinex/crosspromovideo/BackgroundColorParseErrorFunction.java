/*
 * Rx function that casts each value to Throwable and returns what
 * CPVRequestParametersParser.backgroundColorParseError makes of it.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

final class BackgroundColorParseErrorFunction implements Function {
    /**
     * Stateless, so lambdaFactory$ hands every caller this one object.
     */
    private static final BackgroundColorParseErrorFunction instance = new BackgroundColorParseErrorFunction();

    private BackgroundColorParseErrorFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVRequestParametersParser.backgroundColorParseError((Throwable) obj);
    }
}

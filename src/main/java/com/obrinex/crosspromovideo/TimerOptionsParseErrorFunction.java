/*
 * Stateless RxJava function that turns a Throwable into the value
 * CPVRequestParametersParser.timerOptionsParseError returns.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

final class TimerOptionsParseErrorFunction implements Function {
    private static final TimerOptionsParseErrorFunction instance = new TimerOptionsParseErrorFunction();

    private TimerOptionsParseErrorFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Input must be a Throwable, and anything else throws ClassCastException.
        return CPVRequestParametersParser.timerOptionsParseError((Throwable) obj);
    }
}

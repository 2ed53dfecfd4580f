/*
 * Stateless RxJava function that turns a Throwable into the value
 * CPVRequestParametersParser.videoOptionsParseError returns.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

final class VideoOptionsParseErrorFunction implements Function {
    private static final VideoOptionsParseErrorFunction instance = new VideoOptionsParseErrorFunction();

    private VideoOptionsParseErrorFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Input must be a Throwable, and anything else throws ClassCastException.
        return CPVRequestParametersParser.videoOptionsParseError((Throwable) obj);
    }
}

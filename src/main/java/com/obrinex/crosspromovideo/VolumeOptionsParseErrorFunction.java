/*
 * Stateless RxJava function that turns a Throwable into the value
 * CPVRequestParametersParser.volumeOptionsParseError returns.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

final class VolumeOptionsParseErrorFunction implements Function {
    private static final VolumeOptionsParseErrorFunction instance = new VolumeOptionsParseErrorFunction();

    private VolumeOptionsParseErrorFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Input must be a Throwable, and anything else throws ClassCastException from this cast.
        return CPVRequestParametersParser.volumeOptionsParseError((Throwable) obj);
    }
}

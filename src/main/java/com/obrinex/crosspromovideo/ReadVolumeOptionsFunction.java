/*
 * Stateless RxJava function that maps a request-parameter map to the result of
 * CPVRequestParametersParser.readVolumeOptions.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadVolumeOptionsFunction implements Function {
    private static final ReadVolumeOptionsFunction instance = new ReadVolumeOptionsFunction();

    private ReadVolumeOptionsFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Input that is not a Map throws ClassCastException, and parser exceptions propagate as
        // stream errors.
        return CPVRequestParametersParser.readVolumeOptions((Map) obj);
    }
}

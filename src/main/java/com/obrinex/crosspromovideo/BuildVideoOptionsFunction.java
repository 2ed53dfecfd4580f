/*
 * Rx function that casts each value to a Map and returns what
 * CPVRequestParametersParser.buildVideoOptions builds from it.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

import java.util.Map;

final class BuildVideoOptionsFunction implements Function {
    private static final BuildVideoOptionsFunction instance = new BuildVideoOptionsFunction();

    private BuildVideoOptionsFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A value that is not a Map throws ClassCastException.
        return CPVRequestParametersParser.buildVideoOptions((Map) obj);
    }
}

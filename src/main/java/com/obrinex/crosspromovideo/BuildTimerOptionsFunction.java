/*
 * Rx function that casts each value to a Map and returns what
 * CPVRequestParametersParser.buildTimerOptions builds from it.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

import java.util.Map;

final class BuildTimerOptionsFunction implements Function {
    /**
     * Stateless, so lambdaFactory$ hands every caller this one object.
     */
    private static final BuildTimerOptionsFunction instance = new BuildTimerOptionsFunction();

    private BuildTimerOptionsFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVRequestParametersParser.buildTimerOptions((Map) obj);
    }
}

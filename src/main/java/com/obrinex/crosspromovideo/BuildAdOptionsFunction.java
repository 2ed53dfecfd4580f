/*
 * Rx function that casts each value to a Map and returns what
 * CPVRequestParametersParser.buildAdOptions builds from it.
 */
package com.obrinex.crosspromovideo;

import java.util.Map;

final class BuildAdOptionsFunction implements io.reactivex.functions.Function {

    private static final BuildAdOptionsFunction instance = new BuildAdOptionsFunction();

    private BuildAdOptionsFunction() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // A value that is not a Map throws ClassCastException.
        return CPVRequestParametersParser.buildAdOptions((Map) value);
    }
}

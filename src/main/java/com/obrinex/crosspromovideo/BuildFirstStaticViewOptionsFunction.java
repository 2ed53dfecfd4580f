/*
 * Rx function that casts each value to a Map and returns what
 * CPVRequestParametersParser.buildFirstStaticViewOptions builds from it.
 */
package com.obrinex.crosspromovideo;

import java.util.Map;

final class BuildFirstStaticViewOptionsFunction implements io.reactivex.functions.Function {

    /**
     * Stateless, so lambdaFactory$ hands every caller this one object.
     */
    private static final BuildFirstStaticViewOptionsFunction instance = new BuildFirstStaticViewOptionsFunction();

    private BuildFirstStaticViewOptionsFunction() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return CPVRequestParametersParser.buildFirstStaticViewOptions((Map) value);
    }
}

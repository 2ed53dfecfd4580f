/*
 * Adapts CPVSecondStaticViewOptions.readTextOfTitle to an RxJava Function over a Map; one
 * stateless instance, built at class load, serves every lambdaFactory$ caller.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadTextOfTitleFunction implements Function {
    private static final ReadTextOfTitleFunction instance = new ReadTextOfTitleFunction();

    private ReadTextOfTitleFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Non-Map input fails here with ClassCastException.
        return CPVSecondStaticViewOptions.readTextOfTitle((Map) obj);
    }
}

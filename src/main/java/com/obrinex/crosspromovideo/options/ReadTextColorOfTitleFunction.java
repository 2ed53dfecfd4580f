/*
 * Wraps CPVSecondStaticViewOptions.readTextColorOfTitle as an RxJava Function over a Map, sharing
 * one stateless instance that lambdaFactory$ returns on each call.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadTextColorOfTitleFunction implements Function {
    private static final ReadTextColorOfTitleFunction instance = new ReadTextColorOfTitleFunction();

    private ReadTextColorOfTitleFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-Map input throws ClassCastException.
        return CPVSecondStaticViewOptions.readTextColorOfTitle((Map) obj);
    }
}

/*
 * Stateless RxJava Function kept as one shared instance. apply casts each item to Map and returns
 * CPVFirstStaticViewOptions.readIcon of it, so a non-Map item throws ClassCastException.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class FirstViewIconValueFunction implements Function {
    private static final FirstViewIconValueFunction instance = new FirstViewIconValueFunction();

    private FirstViewIconValueFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions.readIcon((Map) o);
    }
}

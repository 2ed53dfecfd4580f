/*
 * Wraps CPVFirstStaticViewOptions.readBackgroundColor as an RxJava Function that receives each
 * item as a raw Map.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class FirstViewBackgroundColorValueFunction implements Function {
    private static final FirstViewBackgroundColorValueFunction instance = new FirstViewBackgroundColorValueFunction();

    private FirstViewBackgroundColorValueFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Casting to the raw Map checks only that the item is a Map, not its key or value types.
        return CPVFirstStaticViewOptions.readBackgroundColor((Map) o);
    }
}

/*
 * Wraps CPVFirstStaticViewOptions.readGetAppBtnImage as an RxJava Function that receives each item
 * as a raw Map.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class FirstViewGetAppBtnImageValueFunction implements Function {
    private static final FirstViewGetAppBtnImageValueFunction instance = new FirstViewGetAppBtnImageValueFunction();

    private FirstViewGetAppBtnImageValueFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The raw cast checks only that the item is a Map, not its key or value types.
        return CPVFirstStaticViewOptions.readGetAppBtnImage((Map) o);
    }
}

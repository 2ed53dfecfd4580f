/*
 * Wraps CPVSecondStaticViewOptions.readBackgroundColorOfGetAppBtn as an RxJava Function over a Map
 * input; the stateless instance is created once at class load and shared by every lambdaFactory$
 * caller.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadBackgroundColorOfGetAppBtnFunction implements Function {
    private static final ReadBackgroundColorOfGetAppBtnFunction instance = new ReadBackgroundColorOfGetAppBtnFunction();

    private ReadBackgroundColorOfGetAppBtnFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // An input that is not a Map fails here with ClassCastException.
        return CPVSecondStaticViewOptions.readBackgroundColorOfGetAppBtn((Map) obj);
    }
}

/*
 * Adapts CPVSecondStaticViewOptions.readTextColorOfGetAppBtnAgain to an RxJava Function taking a
 * Map; lambdaFactory$ returns the same stateless instance, created once when the class loads.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadTextColorOfGetAppBtnAgainFunction implements Function {
    private static final ReadTextColorOfGetAppBtnAgainFunction instance = new ReadTextColorOfGetAppBtnAgainFunction();

    private ReadTextColorOfGetAppBtnAgainFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-Map input throws ClassCastException here.
        return CPVSecondStaticViewOptions.readTextColorOfGetAppBtnAgain((Map) obj);
    }
}

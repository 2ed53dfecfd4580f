/*
 * Presents CPVSecondStaticViewOptions.readTextColorOfGetAppBtn as an RxJava Function over a Map;
 * every lambdaFactory$ call gets the one stateless instance built at class load.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadTextColorOfGetAppBtnFunction implements Function {
    private static final ReadTextColorOfGetAppBtnFunction instance = new ReadTextColorOfGetAppBtnFunction();

    private ReadTextColorOfGetAppBtnFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Non-Map input fails this cast with ClassCastException.
        return CPVSecondStaticViewOptions.readTextColorOfGetAppBtn((Map) obj);
    }
}

/*
 * Exposes CPVSecondStaticViewOptions.readTextOfGetAppBtn as an RxJava Function over a Map;
 * lambdaFactory$ returns the single stateless instance made at class load.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadTextOfGetAppBtnFunction implements Function {
    private static final ReadTextOfGetAppBtnFunction instance = new ReadTextOfGetAppBtnFunction();

    private ReadTextOfGetAppBtnFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The cast rejects non-Map input with ClassCastException.
        return CPVSecondStaticViewOptions.readTextOfGetAppBtn((Map) obj);
    }
}

/*
 * A stateless RxJava Function that casts its input to Throwable, passes it to the static
 * wrapBackgroundColorOfGetAppBtnError and returns that call's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class WrapBackgroundColorOfGetAppBtnErrorFunction implements Function {
    private static final WrapBackgroundColorOfGetAppBtnErrorFunction instance = new WrapBackgroundColorOfGetAppBtnErrorFunction();

    private WrapBackgroundColorOfGetAppBtnErrorFunction() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-Throwable input throws ClassCastException here.
        return CPVSecondStaticViewOptions.wrapBackgroundColorOfGetAppBtnError((Throwable) obj);
    }
}

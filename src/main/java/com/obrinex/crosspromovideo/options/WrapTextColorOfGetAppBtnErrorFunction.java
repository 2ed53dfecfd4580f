/*
 * A stateless RxJava Function that casts its input to Throwable, passes it to the static
 * wrapTextColorOfGetAppBtnError and returns that call's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class WrapTextColorOfGetAppBtnErrorFunction implements Function {
    private static final WrapTextColorOfGetAppBtnErrorFunction instance = new WrapTextColorOfGetAppBtnErrorFunction();

    private WrapTextColorOfGetAppBtnErrorFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-Throwable input throws ClassCastException here.
        return CPVSecondStaticViewOptions.wrapTextColorOfGetAppBtnError((Throwable) obj);
    }
}

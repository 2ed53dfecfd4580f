/*
 * A stateless RxJava Function that casts its input to Throwable, passes it to the static
 * wrapTextColorOfGetAppBtnErrorAgain and returns that call's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class WrapTextColorOfGetAppBtnErrorAgainFunction implements Function {
    private static final WrapTextColorOfGetAppBtnErrorAgainFunction instance = new WrapTextColorOfGetAppBtnErrorAgainFunction();

    private WrapTextColorOfGetAppBtnErrorAgainFunction() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-Throwable input throws ClassCastException here.
        return CPVSecondStaticViewOptions.wrapTextColorOfGetAppBtnErrorAgain((Throwable) obj);
    }
}

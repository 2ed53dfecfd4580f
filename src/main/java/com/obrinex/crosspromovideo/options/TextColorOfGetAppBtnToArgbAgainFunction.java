/*
 * A stateless RxJava Function that passes each String to the static
 * textColorOfGetAppBtnToArgbAgain and returns that call's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class TextColorOfGetAppBtnToArgbAgainFunction implements Function {
    private static final TextColorOfGetAppBtnToArgbAgainFunction instance = new TextColorOfGetAppBtnToArgbAgainFunction();

    private TextColorOfGetAppBtnToArgbAgainFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Any input that is not a String throws ClassCastException here.
        return CPVSecondStaticViewOptions.textColorOfGetAppBtnToArgbAgain((String) obj);
    }
}

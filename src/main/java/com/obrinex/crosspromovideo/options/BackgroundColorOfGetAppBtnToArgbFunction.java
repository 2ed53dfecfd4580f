/*
 * Wraps CPVSecondStaticViewOptions.backgroundColorOfGetAppBtnToArgb as an RxJava Function, passing
 * each stream item to it as a String.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class BackgroundColorOfGetAppBtnToArgbFunction implements Function {
    private static final BackgroundColorOfGetAppBtnToArgbFunction instance = new BackgroundColorOfGetAppBtnToArgbFunction();

    private BackgroundColorOfGetAppBtnToArgbFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-String item throws ClassCastException, which RxJava operators deliver downstream
        // as an error.
        return CPVSecondStaticViewOptions.backgroundColorOfGetAppBtnToArgb((String) obj);
    }
}

/*
 * A stateless RxJava Function that passes each String to the static textColorOfTitleToArgb and
 * returns that call's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class TextColorOfTitleToArgbFunction implements Function {
    private static final TextColorOfTitleToArgbFunction instance = new TextColorOfTitleToArgbFunction();

    private TextColorOfTitleToArgbFunction() {
    }

    public static Function lambdaFactory$() {
        // Every call returns the same shared instance.
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.textColorOfTitleToArgb((String) obj);
    }
}

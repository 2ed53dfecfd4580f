/*
 * A stateless RxJava Function that casts its input to Throwable, passes it to the static
 * wrapTextOfGetAppBtnError and returns that call's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class WrapTextOfGetAppBtnErrorFunction implements Function {
    private static final WrapTextOfGetAppBtnErrorFunction instance = new WrapTextOfGetAppBtnErrorFunction();

    private WrapTextOfGetAppBtnErrorFunction() {
    }

    public static Function lambdaFactory$() {
        // Every call returns the same instance.
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.wrapTextOfGetAppBtnError((Throwable) obj);
    }
}

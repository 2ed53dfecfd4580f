/*
 * A stateless RxJava Function that casts its input to Throwable, passes it to the static
 * wrapTextColorOfTitleError and returns that call's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class WrapTextColorOfTitleErrorFunction implements Function {
    private static final WrapTextColorOfTitleErrorFunction instance = new WrapTextColorOfTitleErrorFunction();

    private WrapTextColorOfTitleErrorFunction() {
    }

    public static Function lambdaFactory$() {
        // Every call returns the same instance.
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.wrapTextColorOfTitleError((Throwable) obj);
    }
}

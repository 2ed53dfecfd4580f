/*
 * A stateless RxJava Function that casts its input to Throwable, passes it to the static
 * wrapIsHiddenCountOfRatingError and returns that call's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class WrapIsHiddenCountOfRatingErrorFunction implements Function {
    private static final WrapIsHiddenCountOfRatingErrorFunction instance = new WrapIsHiddenCountOfRatingErrorFunction();

    private WrapIsHiddenCountOfRatingErrorFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-Throwable input throws ClassCastException here.
        return CPVSecondStaticViewOptions.wrapIsHiddenCountOfRatingError((Throwable) obj);
    }
}

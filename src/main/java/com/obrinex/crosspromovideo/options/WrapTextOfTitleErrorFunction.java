/*
 * A stateless RxJava Function that casts its input to Throwable, passes it to the static
 * wrapTextOfTitleError and returns that call's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class WrapTextOfTitleErrorFunction implements Function {
    private static final WrapTextOfTitleErrorFunction instance = new WrapTextOfTitleErrorFunction();

    private WrapTextOfTitleErrorFunction() {
    }

    public static Function lambdaFactory$() {
        // Returns the one shared instance.
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.wrapTextOfTitleError((Throwable) obj);
    }
}

/*
 * Wraps CPVFirstStaticViewOptions.convertBackgroundColorToArgb as an RxJava Function, passing each
 * item to it as a String.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewBackgroundColorArgbFunction implements Function {
    /**
     * Keeps no state, so lambdaFactory$ returns this same instance every time.
     */
    private static final FirstViewBackgroundColorArgbFunction instance = new FirstViewBackgroundColorArgbFunction();

    private FirstViewBackgroundColorArgbFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions.convertBackgroundColorToArgb((String) o);
    }
}

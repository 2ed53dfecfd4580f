/*
 * Wraps CPVFirstStaticViewOptions.convertGetAppBtnColorToArgb as an RxJava Function that takes
 * each item as a String.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewGetAppBtnColorArgbFunction implements Function {
    /**
     * Stateless, so a single instance is shared by all callers.
     */
    private static final FirstViewGetAppBtnColorArgbFunction instance = new FirstViewGetAppBtnColorArgbFunction();

    private FirstViewGetAppBtnColorArgbFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions.convertGetAppBtnColorToArgb((String) o);
    }
}

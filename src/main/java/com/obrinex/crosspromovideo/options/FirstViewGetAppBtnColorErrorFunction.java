/*
 * Wraps CPVFirstStaticViewOptions.wrapGetAppBtnColorError as an RxJava Function from a Throwable
 * item to that method's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewGetAppBtnColorErrorFunction implements Function {
    private static final FirstViewGetAppBtnColorErrorFunction instance = new FirstViewGetAppBtnColorErrorFunction();

    private FirstViewGetAppBtnColorErrorFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // A non-Throwable item throws ClassCastException.
        return CPVFirstStaticViewOptions.wrapGetAppBtnColorError((Throwable) o);
    }
}

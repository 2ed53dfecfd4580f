/*
 * Wraps CPVFirstStaticViewOptions.wrapBackgroundImageError as an RxJava Function that maps a
 * Throwable item to that method's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewBackgroundImageErrorFunction implements Function {
    /**
     * Stateless, so this single instance is reused.
     */
    private static final FirstViewBackgroundImageErrorFunction instance = new FirstViewBackgroundImageErrorFunction();

    private FirstViewBackgroundImageErrorFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions.wrapBackgroundImageError((Throwable) o);
    }
}

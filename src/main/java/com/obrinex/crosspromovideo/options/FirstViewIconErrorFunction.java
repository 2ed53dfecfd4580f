/*
 * Wraps CPVFirstStaticViewOptions.wrapIconError as an RxJava Function from a Throwable item to
 * that method's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewIconErrorFunction implements Function {
    /**
     * One shared stateless instance.
     */
    private static final FirstViewIconErrorFunction instance = new FirstViewIconErrorFunction();

    private FirstViewIconErrorFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions.wrapIconError((Throwable) o);
    }
}

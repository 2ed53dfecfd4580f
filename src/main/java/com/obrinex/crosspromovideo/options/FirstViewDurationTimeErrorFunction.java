/*
 * Wraps CPVFirstStaticViewOptions.wrapDurationTimeError as an RxJava Function mapping a Throwable
 * to that method's return value.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewDurationTimeErrorFunction implements Function {
    /**
     * One shared, stateless instance returned by every factory call.
     */
    private static final FirstViewDurationTimeErrorFunction instance = new FirstViewDurationTimeErrorFunction();

    private FirstViewDurationTimeErrorFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions.wrapDurationTimeError((Throwable) o);
    }
}

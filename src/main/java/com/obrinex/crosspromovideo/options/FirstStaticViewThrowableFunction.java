/*
 * A stateless RxJava Function that maps a Throwable to whatever
 * CPVFirstStaticViewOptions.wrapGetAppBtnTextError returns for it.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstStaticViewThrowableFunction implements Function {

    /**
     * With no state, one shared instance serves every caller of lambdaFactory$.
     */
    private static final FirstStaticViewThrowableFunction instance = new FirstStaticViewThrowableFunction();

    private FirstStaticViewThrowableFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object object) throws Exception {
        return CPVFirstStaticViewOptions.wrapGetAppBtnTextError((Throwable) object);
    }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Stateless singleton mapping a Throwable to a value; a non-Throwable item makes the cast throw.
 */
final class CPVFirstStaticViewOptionsLambda14 implements Function {
    private static final CPVFirstStaticViewOptionsLambda14 instance = new CPVFirstStaticViewOptionsLambda14();

    private CPVFirstStaticViewOptionsLambda14() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$13((Throwable) o);
    }
}

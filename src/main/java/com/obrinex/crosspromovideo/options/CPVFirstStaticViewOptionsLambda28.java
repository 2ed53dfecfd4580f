package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Shared singleton; casts each item to Throwable and returns the helper's result as is.
 */
final class CPVFirstStaticViewOptionsLambda28 implements Function {
    private static final CPVFirstStaticViewOptionsLambda28 instance = new CPVFirstStaticViewOptionsLambda28();

    private CPVFirstStaticViewOptionsLambda28() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$27((Throwable) o);
    }
}

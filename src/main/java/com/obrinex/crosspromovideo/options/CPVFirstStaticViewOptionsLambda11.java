package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Stateless, so lambdaFactory$ always returns the same instance; items must be Strings or the cast
 * fails.
 */
final class CPVFirstStaticViewOptionsLambda11 implements Function {
    private static final CPVFirstStaticViewOptionsLambda11 instance = new CPVFirstStaticViewOptionsLambda11();

    private CPVFirstStaticViewOptionsLambda11() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$10((String) o);
    }
}

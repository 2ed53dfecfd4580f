package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Stateless singleton reused by every caller; each item must be a String or the cast throws.
 */
final class CPVFirstStaticViewOptionsLambda3 implements Function {
    private static final CPVFirstStaticViewOptionsLambda3 instance = new CPVFirstStaticViewOptionsLambda3();

    private CPVFirstStaticViewOptionsLambda3() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$2((String) o);
    }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Singleton with no fields, reused across callers; apply passes each String item straight to the
 * helper.
 */
final class CPVFirstStaticViewOptionsLambda12 implements Function {
    private static final CPVFirstStaticViewOptionsLambda12 instance = new CPVFirstStaticViewOptionsLambda12();

    private CPVFirstStaticViewOptionsLambda12() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$11((String) o);
    }
}

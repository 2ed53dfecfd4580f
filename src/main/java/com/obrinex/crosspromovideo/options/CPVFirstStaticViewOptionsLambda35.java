package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Singleton with no state; maps each Throwable through the helper and returns its result
 * unchanged.
 */
final class CPVFirstStaticViewOptionsLambda35 implements Function {
    private static final CPVFirstStaticViewOptionsLambda35 instance = new CPVFirstStaticViewOptionsLambda35();

    private CPVFirstStaticViewOptionsLambda35() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$34((Throwable) o);
    }
}

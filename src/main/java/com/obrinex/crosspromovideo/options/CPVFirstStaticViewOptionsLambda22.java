package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Stateless singleton turning a Throwable into a returned value; other item types fail the cast.
 */
final class CPVFirstStaticViewOptionsLambda22 implements Function {
    private static final CPVFirstStaticViewOptionsLambda22 instance = new CPVFirstStaticViewOptionsLambda22();

    private CPVFirstStaticViewOptionsLambda22() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$21((Throwable) o);
    }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Holds the options passed to lambdaFactory$; apply combines it with each byte array to produce a
 * result.
 */
final class CPVFirstStaticViewOptionsLambda34 implements Function {
    private final CPVFirstStaticViewOptions options;

    private CPVFirstStaticViewOptionsLambda34(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Function lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new CPVFirstStaticViewOptionsLambda34(options);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$33(options, (byte[]) o);
    }
}

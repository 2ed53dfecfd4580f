package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Captures the options object, so each factory call allocates a fresh instance; items must be
 * Integers.
 */
final class CPVFirstStaticViewOptionsLambda27 implements Function {
    private final CPVFirstStaticViewOptions options;

    private CPVFirstStaticViewOptionsLambda27(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Function lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new CPVFirstStaticViewOptionsLambda27(options);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$26(options, (Integer) o);
    }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Each lambdaFactory$ call builds a new instance bound to the given options; items must be
 * Integers.
 */
final class CPVFirstStaticViewOptionsLambda13 implements Function {
    private final CPVFirstStaticViewOptions options;

    private CPVFirstStaticViewOptionsLambda13(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Function lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new CPVFirstStaticViewOptionsLambda13(options);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$12(options, (Integer) o);
    }
}

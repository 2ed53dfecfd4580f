package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Same shared-instance pattern; a non-String item throws ClassCastException before the helper
 * runs.
 */
final class CPVFirstStaticViewOptionsLambda4 implements Function {
    private static final CPVFirstStaticViewOptionsLambda4 instance = new CPVFirstStaticViewOptionsLambda4();

    private CPVFirstStaticViewOptionsLambda4() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$3((String) o);
    }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Stateless singleton; returns the helper's result for each Map item, with no per-call state.
 */
final class CPVFirstStaticViewOptionsLambda39 implements Function {
    private static final CPVFirstStaticViewOptionsLambda39 instance = new CPVFirstStaticViewOptionsLambda39();

    private CPVFirstStaticViewOptionsLambda39() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$38((Map) o);
    }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * One shared stateless instance; apply expects a Map item and throws ClassCastException on any
 * other type.
 */
final class CPVFirstStaticViewOptionsLambda2 implements Function {
    private static final CPVFirstStaticViewOptionsLambda2 instance = new CPVFirstStaticViewOptionsLambda2();

    private CPVFirstStaticViewOptionsLambda2() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$1((Map) o);
    }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Shared stateless predicate; a non-Map item throws ClassCastException rather than testing false.
 */
final class CPVFirstStaticViewOptionsLambda38 implements Predicate {
    private static final CPVFirstStaticViewOptionsLambda38 instance = new CPVFirstStaticViewOptionsLambda38();

    private CPVFirstStaticViewOptionsLambda38() {}

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$37((Map) o);
    }
}

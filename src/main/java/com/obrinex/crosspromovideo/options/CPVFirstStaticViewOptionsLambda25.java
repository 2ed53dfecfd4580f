package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * One shared predicate instance; throws ClassCastException if the tested item is not a Map.
 */
final class CPVFirstStaticViewOptionsLambda25 implements Predicate {
    private static final CPVFirstStaticViewOptionsLambda25 instance = new CPVFirstStaticViewOptionsLambda25();

    private CPVFirstStaticViewOptionsLambda25() {}

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$24((Map) o);
    }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Shared stateless predicate; the test result comes solely from the helper applied to the Map
 * item.
 */
final class CPVFirstStaticViewOptionsLambda17 implements Predicate {
    private static final CPVFirstStaticViewOptionsLambda17 instance = new CPVFirstStaticViewOptionsLambda17();

    private CPVFirstStaticViewOptionsLambda17() {}

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$16((Map) o);
    }
}

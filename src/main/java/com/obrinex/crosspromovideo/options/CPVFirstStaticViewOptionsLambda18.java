package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * One shared predicate instance; a non-Map item throws ClassCastException instead of testing
 * false.
 */
final class CPVFirstStaticViewOptionsLambda18 implements Predicate {
    private static final CPVFirstStaticViewOptionsLambda18 instance = new CPVFirstStaticViewOptionsLambda18();

    private CPVFirstStaticViewOptionsLambda18() {}

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$17((Map) o);
    }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Stateless predicate shared by all callers; its answer for each Map comes entirely from the
 * helper.
 */
final class CPVFirstStaticViewOptionsLambda31 implements Predicate {
    private static final CPVFirstStaticViewOptionsLambda31 instance = new CPVFirstStaticViewOptionsLambda31();

    private CPVFirstStaticViewOptionsLambda31() {}

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$30((Map) o);
    }
}

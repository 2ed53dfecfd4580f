package com.obrinex.crosspromovideo;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Holds no state, so one shared instance serves every caller. The test casts its input to Map
 * before delegating.
 */
final class CPVRequestParametersParser$$Lambda$43 implements Predicate {
    private static final CPVRequestParametersParser$$Lambda$43 instance = new CPVRequestParametersParser$$Lambda$43();

    private CPVRequestParametersParser$$Lambda$43() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$42((Map) obj);
    }
}

package com.obrinex.crosspromovideo;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Stateless shared predicate: the factory hands out one instance, and test fails if its input is
 * not a Map.
 */
final class CPVRequestParametersParser$$Lambda$50 implements Predicate {
    private static final CPVRequestParametersParser$$Lambda$50 instance = new CPVRequestParametersParser$$Lambda$50();

    private CPVRequestParametersParser$$Lambda$50() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$49((Map) obj);
    }
}

package com.obrinex.crosspromovideo;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Single shared predicate instance. Test requires a Map argument and returns the static method's
 * boolean directly.
 */
final class CPVRequestParametersParser$$Lambda$64 implements Predicate {
    private static final CPVRequestParametersParser$$Lambda$64 instance = new CPVRequestParametersParser$$Lambda$64();

    private CPVRequestParametersParser$$Lambda$64() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$63((Map) obj);
    }
}

package com.obrinex.crosspromovideo;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * One shared predicate. Test casts its argument to Map and returns the static method's answer.
 */
final class CPVRequestParametersParser$$Lambda$71 implements Predicate {
    private static final CPVRequestParametersParser$$Lambda$71 instance = new CPVRequestParametersParser$$Lambda$71();

    private CPVRequestParametersParser$$Lambda$71() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$70((Map) obj);
    }
}

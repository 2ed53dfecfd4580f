package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Every factory call returns the same reusable instance. Apply forwards the Map and returns the
 * static method's result unchanged.
 */
final class CPVRequestParametersParser$$Lambda$52 implements Function {
    private static final CPVRequestParametersParser$$Lambda$52 instance = new CPVRequestParametersParser$$Lambda$52();

    private CPVRequestParametersParser$$Lambda$52() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$51((Map) obj);
    }
}

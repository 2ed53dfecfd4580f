package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Holds no state, so the factory always returns the same instance. The input must be a Map.
 */
final class CPVRequestParametersParser$$Lambda$44 implements Function {
    private static final CPVRequestParametersParser$$Lambda$44 instance = new CPVRequestParametersParser$$Lambda$44();

    private CPVRequestParametersParser$$Lambda$44() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$43((Map) obj);
    }
}

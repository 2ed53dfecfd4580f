package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Shared Map function. It has no fields, so the same instance can be handed to any number of
 * callers.
 */
final class CPVRequestParametersParser$$Lambda$72 implements Function {
    private static final CPVRequestParametersParser$$Lambda$72 instance = new CPVRequestParametersParser$$Lambda$72();

    private CPVRequestParametersParser$$Lambda$72() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$71((Map) obj);
    }
}

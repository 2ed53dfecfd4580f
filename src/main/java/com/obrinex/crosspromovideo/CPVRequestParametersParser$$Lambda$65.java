package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Stateless function over Map inputs, so the factory returns one preallocated instance instead of
 * allocating each time.
 */
final class CPVRequestParametersParser$$Lambda$65 implements Function {
    private static final CPVRequestParametersParser$$Lambda$65 instance = new CPVRequestParametersParser$$Lambda$65();

    private CPVRequestParametersParser$$Lambda$65() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$64((Map) obj);
    }
}

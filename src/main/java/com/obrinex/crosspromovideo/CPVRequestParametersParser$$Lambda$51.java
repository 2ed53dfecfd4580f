package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * No captured state, so the single static instance is reused. Apply casts its input to Map first.
 */
final class CPVRequestParametersParser$$Lambda$51 implements Function {
    private static final CPVRequestParametersParser$$Lambda$51 instance = new CPVRequestParametersParser$$Lambda$51();

    private CPVRequestParametersParser$$Lambda$51() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$50((Map) obj);
    }
}

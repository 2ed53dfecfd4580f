package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Reused single instance. The Map input is cast before delegation, and the result passes through
 * unchanged.
 */
final class CPVRequestParametersParser$$Lambda$58 implements Function {
    private static final CPVRequestParametersParser$$Lambda$58 instance = new CPVRequestParametersParser$$Lambda$58();

    private CPVRequestParametersParser$$Lambda$58() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$57((Map) obj);
    }
}

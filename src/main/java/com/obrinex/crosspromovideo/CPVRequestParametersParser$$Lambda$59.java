package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Stateless Map function: one static instance, created when the class initializes, answers every
 * factory call.
 */
final class CPVRequestParametersParser$$Lambda$59 implements Function {
    private static final CPVRequestParametersParser$$Lambda$59 instance = new CPVRequestParametersParser$$Lambda$59();

    private CPVRequestParametersParser$$Lambda$59() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$58((Map) obj);
    }
}

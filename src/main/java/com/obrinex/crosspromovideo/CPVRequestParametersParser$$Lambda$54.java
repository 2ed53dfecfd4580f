package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

/**
 * Turns a Throwable into the static method's result. The instance is shared because nothing is
 * captured.
 */
final class CPVRequestParametersParser$$Lambda$54 implements Function {
    private static final CPVRequestParametersParser$$Lambda$54 instance = new CPVRequestParametersParser$$Lambda$54();

    private CPVRequestParametersParser$$Lambda$54() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$53((Throwable) obj);
    }
}

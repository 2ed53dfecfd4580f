package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

/**
 * Maps a Throwable to a value through the static method. It has no fields, so a single instance is
 * shared.
 */
final class CPVRequestParametersParser$$Lambda$68 implements Function {
    private static final CPVRequestParametersParser$$Lambda$68 instance = new CPVRequestParametersParser$$Lambda$68();

    private CPVRequestParametersParser$$Lambda$68() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$67((Throwable) obj);
    }
}

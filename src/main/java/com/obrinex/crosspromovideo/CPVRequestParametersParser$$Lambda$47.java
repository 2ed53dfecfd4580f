package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

/**
 * Maps a Throwable to a value through the parser's static method. It captures nothing, so one
 * instance is shared.
 */
final class CPVRequestParametersParser$$Lambda$47 implements Function {
    private static final CPVRequestParametersParser$$Lambda$47 instance = new CPVRequestParametersParser$$Lambda$47();

    private CPVRequestParametersParser$$Lambda$47() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$46((Throwable) obj);
    }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * One instance for all callers; the Throwable is passed straight to the options class for mapping.
 */
final class CPVSecondStaticViewOptions$$Lambda$112 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$112 instance = new CPVSecondStaticViewOptions$$Lambda$112();

    private CPVSecondStaticViewOptions$$Lambda$112() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$111((Throwable) obj);
    }
}

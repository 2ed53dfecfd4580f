package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Factory returns the single stored instance; a non-String element throws ClassCastException at
 * the cast.
 */
final class CPVSecondStaticViewOptions$$Lambda$12 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$12 instance = new CPVSecondStaticViewOptions$$Lambda$12();

    private CPVSecondStaticViewOptions$$Lambda$12() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$11((String) obj);
    }
}

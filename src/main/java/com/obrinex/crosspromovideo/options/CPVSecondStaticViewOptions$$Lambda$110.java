package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Shared because it holds nothing; a non-String element stops the call with ClassCastException.
 */
final class CPVSecondStaticViewOptions$$Lambda$110 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$110 instance = new CPVSecondStaticViewOptions$$Lambda$110();

    private CPVSecondStaticViewOptions$$Lambda$110() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$109((String) obj);
    }
}

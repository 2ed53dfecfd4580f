package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * The same instance is returned on every factory call; elements that are not Strings fail the
 * cast.
 */
final class CPVSecondStaticViewOptions$$Lambda$11 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$11 instance = new CPVSecondStaticViewOptions$$Lambda$11();

    private CPVSecondStaticViewOptions$$Lambda$11() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$10((String) obj);
    }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * One shared instance serves all callers, since nothing is captured; non-Map elements make the
 * cast throw.
 */
final class CPVSecondStaticViewOptions$$Lambda$100 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$100 instance = new CPVSecondStaticViewOptions$$Lambda$100();

    private CPVSecondStaticViewOptions$$Lambda$100() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$99((Map) obj);
    }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Holds no state, so one shared instance is reused; an item that is not a Map fails the cast.
 */
final class CPVSecondStaticViewOptions$$Lambda$92 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$92 instance = new CPVSecondStaticViewOptions$$Lambda$92();

    private CPVSecondStaticViewOptions$$Lambda$92() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.parseThirdMap((Map) obj);
    }
}

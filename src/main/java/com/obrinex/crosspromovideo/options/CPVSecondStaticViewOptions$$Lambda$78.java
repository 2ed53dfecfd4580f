package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Holds no state, so one shared instance is reused; an item that is not a Map fails the cast.
 */
final class CPVSecondStaticViewOptions$$Lambda$78 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$78 instance = new CPVSecondStaticViewOptions$$Lambda$78();

    private CPVSecondStaticViewOptions$$Lambda$78() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.parseFirstMap((Map) obj);
    }
}

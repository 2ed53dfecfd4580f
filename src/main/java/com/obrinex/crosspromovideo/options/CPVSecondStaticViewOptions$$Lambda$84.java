package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Holds no state, so one shared instance is reused; an item that is not a Map fails the cast.
 */
final class CPVSecondStaticViewOptions$$Lambda$84 implements Function {
    private static final CPVSecondStaticViewOptions$$Lambda$84 instance = new CPVSecondStaticViewOptions$$Lambda$84();

    private CPVSecondStaticViewOptions$$Lambda$84() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.parseSecondMap((Map) obj);
    }
}

package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class SadManager$$Lambda$93 implements Function {
    /**
     * Holds no state, so one shared instance is returned from every factory call.
     */
    private static final SadManager$$Lambda$93 instance = new SadManager$$Lambda$93();

    private SadManager$$Lambda$93() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The input must be a List, or the cast throws ClassCastException.
        return SadManager._lambda$static$80((List) obj);
    }
}

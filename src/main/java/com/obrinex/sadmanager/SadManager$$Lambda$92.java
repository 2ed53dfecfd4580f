package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Function;

final class SadManager$$Lambda$92 implements Function {
    /**
     * Holds no state, so one shared instance is returned from every factory call.
     */
    private static final SadManager$$Lambda$92 instance = new SadManager$$Lambda$92();

    private SadManager$$Lambda$92() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The input must be an android.util.Pair, or the cast throws ClassCastException.
        return SadManager._lambda$static$79((Pair) obj);
    }
}

package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Function;

/**
 * Stateless, so one shared instance serves every caller; apply casts its input to Pair first.
 */
final class SadManager$$Lambda$49 implements Function {
    private static final SadManager$$Lambda$49 instance = new SadManager$$Lambda$49();

    private SadManager$$Lambda$49() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SadManager._lambda$static$31((Pair) obj);
    }
}

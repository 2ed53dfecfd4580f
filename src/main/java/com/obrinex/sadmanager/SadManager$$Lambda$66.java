package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Predicate;

final class SadManager$$Lambda$66 implements Predicate {
    private static final SadManager$$Lambda$66 instance = new SadManager$$Lambda$66();

    private SadManager$$Lambda$66() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // Predicate over Pair items; SadManager's boolean is returned as the test result,
        // unchanged here.
        return SadManager._lambda$static$49((Pair) obj);
    }
}

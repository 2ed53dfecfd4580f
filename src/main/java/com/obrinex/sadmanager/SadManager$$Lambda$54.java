package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

import java.util.List;

final class SadManager$$Lambda$54 implements Predicate {
    private static final SadManager$$Lambda$54 instance = new SadManager$$Lambda$54();

    private SadManager$$Lambda$54() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // Predicate test on a List; the boolean result comes straight from SadManager, unchanged.
        return SadManager._lambda$static$36((List) obj);
    }
}

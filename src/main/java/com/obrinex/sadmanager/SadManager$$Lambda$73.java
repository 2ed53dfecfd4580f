package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

import java.util.List;

final class SadManager$$Lambda$73 implements Predicate {
    private static final SadManager$$Lambda$73 instance = new SadManager$$Lambda$73();

    private SadManager$$Lambda$73() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // Predicate over a List; the result is SadManager's boolean, returned without change here.
        return SadManager._lambda$static$56((List) obj);
    }
}

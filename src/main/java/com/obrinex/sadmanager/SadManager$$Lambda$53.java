package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

final class SadManager$$Lambda$53 implements Function {
    private static final SadManager$$Lambda$53 instance = new SadManager$$Lambda$53();

    private SadManager$$Lambda$53() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Returns whatever SadManager computes from the Throwable; other input types throw
        // ClassCastException.
        return SadManager._lambda$static$35((Throwable) obj);
    }
}

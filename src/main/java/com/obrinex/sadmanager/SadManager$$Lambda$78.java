package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Consumer;

final class SadManager$$Lambda$78 implements Consumer {
    private static final SadManager$$Lambda$78 instance = new SadManager$$Lambda$78();

    private SadManager$$Lambda$78() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Consumes a Pair and returns nothing; the single instance is shared across all callers.
        SadManager._lambda$static$61((Pair) obj);
    }
}

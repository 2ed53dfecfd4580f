package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Consumer;

final class SadManager$$Lambda$60 implements Consumer {
    private static final SadManager$$Lambda$60 instance = new SadManager$$Lambda$60();

    private SadManager$$Lambda$60() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Consumes a Pair for its side effects; the cast rejects any other element type.
        SadManager._lambda$static$42((Pair) obj);
    }
}

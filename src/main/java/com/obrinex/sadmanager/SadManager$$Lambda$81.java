package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Consumer;

final class SadManager$$Lambda$81 implements Consumer {
    private static final SadManager$$Lambda$81 instance = new SadManager$$Lambda$81();

    private SadManager$$Lambda$81() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Pair consumer for side effects only; any non-Pair input throws ClassCastException here.
        SadManager._lambda$static$64((Pair) obj);
    }
}

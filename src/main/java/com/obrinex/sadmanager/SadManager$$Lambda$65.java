package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Consumer;

final class SadManager$$Lambda$65 implements Consumer {
    private static final SadManager$$Lambda$65 instance = new SadManager$$Lambda$65();

    private SadManager$$Lambda$65() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Passes each Pair to SadManager for side effects; accept returns nothing to the caller.
        SadManager._lambda$static$48((Pair) obj);
    }
}

package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Consumer;

final class SadManager$$Lambda$67 implements Consumer {
    private static final SadManager$$Lambda$67 instance = new SadManager$$Lambda$67();

    private SadManager$$Lambda$67() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Consumes a Pair; since the instance is shared, the class must stay free of fields.
        SadManager._lambda$static$50((Pair) obj);
    }
}

package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.List;

final class SadManager$$Lambda$83 implements Consumer {
    private static final SadManager$$Lambda$83 instance = new SadManager$$Lambda$83();

    private SadManager$$Lambda$83() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Consumes a List; with no fields, the one static instance can be shared freely.
        SadManager._lambda$static$66((List) obj);
    }
}

package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.Map;

final class SadManager$$Lambda$63 implements Consumer {
    private static final SadManager$$Lambda$63 instance = new SadManager$$Lambda$63();

    private SadManager$$Lambda$63() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Receives a Map and returns nothing; non-Map input throws ClassCastException at this
        // cast.
        SadManager._lambda$static$46((Map) obj);
    }
}

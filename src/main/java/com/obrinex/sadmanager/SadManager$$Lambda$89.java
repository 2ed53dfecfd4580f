package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.List;

final class SadManager$$Lambda$89 implements Consumer {
    private static final SadManager$$Lambda$89 instance = new SadManager$$Lambda$89();

    private SadManager$$Lambda$89() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // List consumer sharing one static instance; nothing here depends on earlier calls.
        SadManager._lambda$static$76((List) obj);
    }
}

package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.List;

final class SadManager$$Lambda$7 implements Consumer {
    private static final SadManager$$Lambda$7 instance = new SadManager$$Lambda$7();

    private SadManager$$Lambda$7() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Consumes a List; no state is captured, so one shared instance is enough.
        SadManager._lambda$checkAndShowContent$92((List) obj);
    }
}

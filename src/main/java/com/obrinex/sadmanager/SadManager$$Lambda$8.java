package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class SadManager$$Lambda$8 implements Consumer {
    private static final SadManager$$Lambda$8 instance = new SadManager$$Lambda$8();

    private SadManager$$Lambda$8() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Consumes a Throwable; the cast rejects other types, so only Throwable values belong
        // here.
        SadManager._lambda$checkAndShowContent$93((Throwable) obj);
    }
}

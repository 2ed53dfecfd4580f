package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class SadManager$$Lambda$64 implements Consumer {
    private static final SadManager$$Lambda$64 instance = new SadManager$$Lambda$64();

    private SadManager$$Lambda$64() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Throwable consumer with no state, so the single static instance is reused everywhere.
        SadManager._lambda$static$47((Throwable) obj);
    }
}

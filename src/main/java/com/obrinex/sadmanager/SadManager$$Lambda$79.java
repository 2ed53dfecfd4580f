package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class SadManager$$Lambda$79 implements Consumer {
    private static final SadManager$$Lambda$79 instance = new SadManager$$Lambda$79();

    private SadManager$$Lambda$79() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Throwable consumer; exceptions from the handler pass through, since accept declares
        // throws Exception.
        SadManager._lambda$static$62((Throwable) obj);
    }
}

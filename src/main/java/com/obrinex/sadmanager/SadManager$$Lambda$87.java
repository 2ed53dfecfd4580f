package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class SadManager$$Lambda$87 implements Consumer {
    private static final SadManager$$Lambda$87 instance = new SadManager$$Lambda$87();

    private SadManager$$Lambda$87() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Stateless Throwable consumer; every lambdaFactory$ call returns the same static
        // instance.
        SadManager._lambda$static$74((Throwable) obj);
    }
}

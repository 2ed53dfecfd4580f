package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class SadManager$$Lambda$52 implements Consumer {
    private static final SadManager$$Lambda$52 instance = new SadManager$$Lambda$52();

    private SadManager$$Lambda$52() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Consumes a Throwable and returns nothing; every caller shares this one stateless
        // instance.
        SadManager._lambda$static$34((Throwable) obj);
    }
}

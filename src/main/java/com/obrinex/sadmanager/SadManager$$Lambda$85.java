package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class SadManager$$Lambda$85 implements Consumer {
    private static final SadManager$$Lambda$85 instance = new SadManager$$Lambda$85();

    private SadManager$$Lambda$85() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Consumes a Throwable and hands it to SadManager; the class itself keeps no state.
        SadManager._lambda$static$72((Throwable) obj);
    }
}

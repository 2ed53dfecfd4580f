package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class SadManager$$Lambda$82 implements Consumer {
    private static final SadManager$$Lambda$82 instance = new SadManager$$Lambda$82();

    private SadManager$$Lambda$82() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Throwable consumer; a null argument passes the cast and reaches SadManager as null.
        SadManager._lambda$static$65((Throwable) obj);
    }
}

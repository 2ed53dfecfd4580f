package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class SadManager$$Lambda$71 implements Consumer {
    private static final SadManager$$Lambda$71 instance = new SadManager$$Lambda$71();

    private SadManager$$Lambda$71() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Consumes a Throwable; an exception thrown by the handler propagates out of accept.
        SadManager._lambda$static$54((Throwable) obj);
    }
}

package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class SadManager$$Lambda$98 implements Consumer {
    /**
     * Holds no state, so one shared instance is returned from every factory call.
     */
    private static final SadManager$$Lambda$98 instance = new SadManager$$Lambda$98();

    private SadManager$$Lambda$98() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Takes a Throwable, so only error values can be passed here.
        SadManager._lambda$static$85((Throwable) obj);
    }
}

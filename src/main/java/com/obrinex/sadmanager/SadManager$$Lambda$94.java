package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.List;

final class SadManager$$Lambda$94 implements Consumer {
    /**
     * Holds no state, so one shared instance is returned from every factory call.
     */
    private static final SadManager$$Lambda$94 instance = new SadManager$$Lambda$94();

    private SadManager$$Lambda$94() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The input must be a List, or the cast throws ClassCastException.
        SadManager._lambda$static$81((List) obj);
    }
}

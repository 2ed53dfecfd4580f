package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.List;

final class SadManager$$Lambda$90 implements Consumer {
    /**
     * Holds no state, so one shared instance is returned from every factory call.
     */
    private static final SadManager$$Lambda$90 instance = new SadManager$$Lambda$90();

    private SadManager$$Lambda$90() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A non-List item throws ClassCastException before the handler runs.
        SadManager._lambda$static$77((List) obj);
    }
}

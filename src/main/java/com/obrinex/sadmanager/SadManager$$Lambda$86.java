package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class SadManager$$Lambda$86 implements Consumer {
    private static final SadManager$$Lambda$86 instance = new SadManager$$Lambda$86();

    private SadManager$$Lambda$86() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Expects a String; other input types fail this cast with ClassCastException before
        // forwarding.
        SadManager._lambda$static$73((String) obj);
    }
}

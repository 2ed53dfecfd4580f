package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.List;

final class SadManager$$Lambda$88 implements Consumer {
    private static final SadManager$$Lambda$88 instance = new SadManager$$Lambda$88();

    private SadManager$$Lambda$88() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Consumes a List for side effects; the cast rejects anything that is not a List.
        SadManager._lambda$static$75((List) obj);
    }
}

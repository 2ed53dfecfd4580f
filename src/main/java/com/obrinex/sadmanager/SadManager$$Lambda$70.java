package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class SadManager$$Lambda$70 implements Function {
    private static final SadManager$$Lambda$70 instance = new SadManager$$Lambda$70();

    private SadManager$$Lambda$70() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Casts the item to List and returns SadManager's result for it, unmodified.
        return SadManager._lambda$static$53((List) obj);
    }
}

package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class SadManager$$Lambda$69 implements Function {
    private static final SadManager$$Lambda$69 instance = new SadManager$$Lambda$69();

    private SadManager$$Lambda$69() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Maps a List to a value; the single shared instance is created once at class load.
        return SadManager._lambda$static$52((List) obj);
    }
}

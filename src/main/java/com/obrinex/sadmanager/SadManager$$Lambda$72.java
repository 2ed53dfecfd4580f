package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

final class SadManager$$Lambda$72 implements Function {
    private static final SadManager$$Lambda$72 instance = new SadManager$$Lambda$72();

    private SadManager$$Lambda$72() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Maps a Throwable to a value; a non-Throwable input throws ClassCastException before the
        // handler.
        return SadManager._lambda$static$55((Throwable) obj);
    }
}

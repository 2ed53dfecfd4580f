package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

final class SadManager$$Lambda$5 implements Function {
    private static final SadManager$$Lambda$5 instance = new SadManager$$Lambda$5();

    private SadManager$$Lambda$5() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Maps a Throwable to a value; an input of any other type makes this cast throw.
        return SadManager._lambda$checkAndShowContent$90((Throwable) obj);
    }
}

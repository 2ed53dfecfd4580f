package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class SadManager$$Lambda$51 implements Function {
    private static final SadManager$$Lambda$51 instance = new SadManager$$Lambda$51();

    private SadManager$$Lambda$51() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Only List inputs are accepted; anything else throws ClassCastException at this cast.
        return SadManager._lambda$static$33((List) obj);
    }
}

package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Function;

final class SadManager$$Lambda$68 implements Function {
    private static final SadManager$$Lambda$68 instance = new SadManager$$Lambda$68();

    private SadManager$$Lambda$68() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Maps a Pair to whatever SadManager returns; input of another type throws here.
        return SadManager._lambda$static$51((Pair) obj);
    }
}

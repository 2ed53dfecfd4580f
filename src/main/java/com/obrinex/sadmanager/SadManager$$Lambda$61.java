package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Function;

final class SadManager$$Lambda$61 implements Function {
    private static final SadManager$$Lambda$61 instance = new SadManager$$Lambda$61();

    private SadManager$$Lambda$61() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Pair in, SadManager's result out; one stateless instance is shared by all callers.
        return SadManager._lambda$static$44((Pair) obj);
    }
}

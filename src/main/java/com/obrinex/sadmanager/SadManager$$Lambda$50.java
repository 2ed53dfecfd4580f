package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class SadManager$$Lambda$50 implements Function {
    private static final SadManager$$Lambda$50 instance = new SadManager$$Lambda$50();

    private SadManager$$Lambda$50() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Shared stateless instance; the incoming item is cast to List, so other types throw.
        return SadManager._lambda$static$32((List) obj);
    }
}

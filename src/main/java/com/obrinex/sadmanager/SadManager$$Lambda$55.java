package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class SadManager$$Lambda$55 implements Function {
    private static final SadManager$$Lambda$55 instance = new SadManager$$Lambda$55();

    private SadManager$$Lambda$55() {
    }

    public static Function lambdaFactory$() {
        // The same instance is returned from every lambdaFactory$ call, since the class keeps no
        // state.
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SadManager._lambda$static$37((List) obj);
    }
}

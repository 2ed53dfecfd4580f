package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class SadManager$$Lambda$75 implements Function {
    private static final SadManager$$Lambda$75 instance = new SadManager$$Lambda$75();

    private SadManager$$Lambda$75() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Maps a List to a value; a null List passes the cast and reaches SadManager as null.
        return SadManager._lambda$static$58((List) obj);
    }
}

package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class SadManager$$Lambda$56 implements Function {
    private static final SadManager$$Lambda$56 instance = new SadManager$$Lambda$56();

    private SadManager$$Lambda$56() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Casts to List and forwards; a null input reaches SadManager as null, unchecked.
        return SadManager._lambda$static$38((List) obj);
    }
}

package com.obrinex.sadmanager;

import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.Map;

final class SadManager$$Lambda$84 implements BiFunction {
    private static final SadManager$$Lambda$84 instance = new SadManager$$Lambda$84();

    private SadManager$$Lambda$84() {
    }

    public static BiFunction lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj, Object obj2) throws Exception {
        // Argument order matters: the first must be a Map, the second a List, or the casts throw.
        return SadManager._lambda$static$71((Map) obj, (List) obj2);
    }
}

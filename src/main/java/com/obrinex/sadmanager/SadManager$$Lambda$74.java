package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class SadManager$$Lambda$74 implements Function {
    private static final SadManager$$Lambda$74 instance = new SadManager$$Lambda$74();

    private SadManager$$Lambda$74() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // One stateless shared instance; each List input is cast, then forwarded to SadManager.
        return SadManager._lambda$static$57((List) obj);
    }
}

package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

final class SadManager$$Lambda$80 implements Function {
    private static final SadManager$$Lambda$80 instance = new SadManager$$Lambda$80();

    private SadManager$$Lambda$80() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Turns a Throwable into SadManager's result; stateless, so one instance is reused.
        return SadManager._lambda$static$63((Throwable) obj);
    }
}

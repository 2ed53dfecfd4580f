package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * No captured options, so one instance is shared; each element must be an Integer or the cast
 * throws.
 */
final class CPVSecondStaticViewOptions$$Lambda$15 implements Consumer {
    private static final CPVSecondStaticViewOptions$$Lambda$15 instance = new CPVSecondStaticViewOptions$$Lambda$15();

    private CPVSecondStaticViewOptions$$Lambda$15() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions._lambda$new$14((Integer) obj);
    }
}

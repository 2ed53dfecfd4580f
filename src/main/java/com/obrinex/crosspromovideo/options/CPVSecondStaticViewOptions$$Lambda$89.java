package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Holds no state, so every factory call returns the same instance; the input must be an Integer.
 */
final class CPVSecondStaticViewOptions$$Lambda$89 implements Consumer {
    private static final CPVSecondStaticViewOptions$$Lambda$89 instance = new CPVSecondStaticViewOptions$$Lambda$89();

    private CPVSecondStaticViewOptions$$Lambda$89() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions.acceptFirstInteger((Integer) obj);
    }
}

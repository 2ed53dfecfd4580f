package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Holds no state, so every factory call returns the same instance; the input must be a Boolean.
 */
final class CPVSecondStaticViewOptions$$Lambda$81 implements Consumer {
    private static final CPVSecondStaticViewOptions$$Lambda$81 instance = new CPVSecondStaticViewOptions$$Lambda$81();

    private CPVSecondStaticViewOptions$$Lambda$81() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions.acceptBoolean((Boolean) obj);
    }
}

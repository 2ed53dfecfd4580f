package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Needs no options object, so one instance is shared; accepts Integer elements only, else
 * ClassCastException.
 */
final class CPVSecondStaticViewOptions$$Lambda$113 implements Consumer {
    private static final CPVSecondStaticViewOptions$$Lambda$113 instance = new CPVSecondStaticViewOptions$$Lambda$113();

    private CPVSecondStaticViewOptions$$Lambda$113() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions._lambda$new$112((Integer) obj);
    }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Stateless consumer shared across callers; accepts Strings, and a different element type throws
 * ClassCastException.
 */
final class CPVSecondStaticViewOptions$$Lambda$125 implements Consumer {
    private static final CPVSecondStaticViewOptions$$Lambda$125 instance = new CPVSecondStaticViewOptions$$Lambda$125();

    private CPVSecondStaticViewOptions$$Lambda$125() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions._lambda$new$124((String) obj);
    }
}

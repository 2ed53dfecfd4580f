package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * One shared instance, since no options are captured; each String is handed on and nothing is
 * returned.
 */
final class CPVSecondStaticViewOptions$$Lambda$119 implements Consumer {
    private static final CPVSecondStaticViewOptions$$Lambda$119 instance = new CPVSecondStaticViewOptions$$Lambda$119();

    private CPVSecondStaticViewOptions$$Lambda$119() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions._lambda$new$118((String) obj);
    }
}

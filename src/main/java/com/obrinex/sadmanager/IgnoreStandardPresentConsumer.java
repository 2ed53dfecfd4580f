/*
 * Side-effect consumer that casts each emitted value to a raw Map and passes it to
 * SadManager.ignoreStandardPresent, returning nothing; one shared stateless instance serves every
 * caller.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.Map;

final class IgnoreStandardPresentConsumer implements Consumer {
    private static final IgnoreStandardPresentConsumer instance = new IgnoreStandardPresentConsumer();

    private IgnoreStandardPresentConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.ignoreStandardPresent((Map) obj);
    }
}

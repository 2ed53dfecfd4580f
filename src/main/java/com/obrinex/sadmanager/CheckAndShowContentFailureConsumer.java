/*
 * A stateless, shared RxJava Consumer that casts each element to Throwable and hands it to the
 * static SadManager.logCheckAndShowError.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class CheckAndShowContentFailureConsumer implements Consumer {
    private static final CheckAndShowContentFailureConsumer instance = new CheckAndShowContentFailureConsumer();

    private CheckAndShowContentFailureConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A non-Throwable input throws ClassCastException here.
        SadManager.logCheckAndShowError((Throwable) obj);
    }
}

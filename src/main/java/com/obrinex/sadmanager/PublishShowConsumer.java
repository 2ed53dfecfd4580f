/*
 * Consumer that forwards each emitted Pair to SadManager.publishShow; a non-Pair value throws
 * ClassCastException inside accept, before the delegate is called.
 */
package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Consumer;

final class PublishShowConsumer implements Consumer {
    private static final PublishShowConsumer instance = new PublishShowConsumer();

    private PublishShowConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.publishShow((Pair) obj);
    }
}

/*
 * A stateless, shared RxJava Consumer that casts each element to List and hands it to the static
 * SadManager.logAvailableContentDone.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.List;

final class CheckAndShowContentDoneConsumer implements Consumer {
    private static final CheckAndShowContentDoneConsumer instance = new CheckAndShowContentDoneConsumer();

    private CheckAndShowContentDoneConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A non-List input throws ClassCastException here.
        SadManager.logAvailableContentDone((List) obj);
    }
}

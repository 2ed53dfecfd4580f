/*
 * Consumer that casts each emitted value to an Android Pair and passes it to
 * SadManager.logShowContentEnd; one shared instance serves every caller.
 */
package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Consumer;

final class ShowContentEndConsumer implements Consumer {
    private static final ShowContentEndConsumer instance = new ShowContentEndConsumer();

    private ShowContentEndConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.logShowContentEnd((Pair) obj);
    }
}

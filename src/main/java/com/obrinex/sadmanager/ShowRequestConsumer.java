/*
 * Forwards each emitted Android Pair to SadManager.logShowRequest; the cast happens inside accept
 * because the class implements the raw Consumer type.
 */
package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Consumer;

final class ShowRequestConsumer implements Consumer {
    private static final ShowRequestConsumer instance = new ShowRequestConsumer();

    private ShowRequestConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.logShowRequest((Pair) obj);
    }
}

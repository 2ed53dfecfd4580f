/*
 * Adapts SadManager.logStandardShowRequest to an RxJava Consumer of Pairs, typed so no cast is
 * needed, as one shared stateless instance.
 */
package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Consumer;

final class StandardShowRequestConsumer implements Consumer<Pair> {

    private static final StandardShowRequestConsumer INSTANCE = new StandardShowRequestConsumer();

    private StandardShowRequestConsumer() { }

    public static Consumer<Pair> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Pair pair) throws Exception {
        // Whatever this call throws leaves accept, as its throws clause allows.
        SadManager.logStandardShowRequest(pair);
    }

}

/*
 * Consumer of raw Pair values that passes each to SadManager.saveAdStatus; the Pair's element
 * types are left unchecked in this class.
 */
package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Consumer;

final class SaveAdStatusConsumer implements Consumer<Pair> {

    private static final SaveAdStatusConsumer INSTANCE = new SaveAdStatusConsumer();

    private SaveAdStatusConsumer() { }

    public static Consumer<Pair> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Pair pair) throws Exception {
        SadManager.saveAdStatus(pair);
    }

}

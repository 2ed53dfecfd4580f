package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Consumer;

/**
 * This Pair consumer is stateless; every create() call returns the same INSTANCE, and SadManager
 * receives the whole Pair.
 */
final class Static30Consumer implements Consumer<Pair> {

    private static final com.obrinex.sadmanager.Static30Consumer INSTANCE = new com.obrinex.sadmanager.Static30Consumer();

    private Static30Consumer() { }

    public static Consumer<Pair> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Pair pair) throws Exception {
        SadManager._lambda$static$30(pair);
    }

}

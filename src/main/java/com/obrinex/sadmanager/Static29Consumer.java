package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Consumer;

/**
 * Each Pair goes to SadManager untouched, with its elements not unpacked here; create() always
 * returns the single INSTANCE.
 */
final class Static29Consumer implements Consumer<Pair> {

    private static final com.obrinex.sadmanager.Static29Consumer INSTANCE = new com.obrinex.sadmanager.Static29Consumer();

    private Static29Consumer() { }

    public static Consumer<Pair> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Pair pair) throws Exception {
        SadManager._lambda$static$29(pair);
    }

}

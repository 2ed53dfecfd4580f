package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Each list it receives is forwarded to SadManager unchanged; create() always returns the single
 * shared INSTANCE.
 */
final class Static4Consumer implements Consumer<List> {

    private static final com.obrinex.sadmanager.Static4Consumer INSTANCE = new com.obrinex.sadmanager.Static4Consumer();

    private Static4Consumer() { }

    public static Consumer<List> create() {
        return INSTANCE;
    }

    @Override
    public void accept(List list) throws Exception {
        SadManager._lambda$static$4(list);
    }

}

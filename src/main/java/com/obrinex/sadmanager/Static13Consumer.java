package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Each Map received goes to SadManager without any checks here; only one shared INSTANCE ever
 * exists.
 */
final class Static13Consumer implements Consumer<Map> {

    private static final com.obrinex.sadmanager.Static13Consumer INSTANCE = new com.obrinex.sadmanager.Static13Consumer();

    private Static13Consumer() { }

    public static Consumer<Map> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Map map) throws Exception {
        SadManager._lambda$static$13(map);
    }

}

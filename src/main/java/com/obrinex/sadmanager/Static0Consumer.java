package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * This Map consumer is stateless and shared through one INSTANCE; create() always returns that
 * same object.
 */
final class Static0Consumer implements Consumer<Map> {

    private static final com.obrinex.sadmanager.Static0Consumer INSTANCE = new com.obrinex.sadmanager.Static0Consumer();

    private Static0Consumer() { }

    public static Consumer<Map> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Map map) throws Exception {
        SadManager._lambda$static$0(map);
    }

}

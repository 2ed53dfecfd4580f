package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * This Map consumer is stateless; create() always returns the one shared INSTANCE, and each Map is
 * forwarded to SadManager.
 */
final class Static17Consumer implements Consumer<Map> {

    private static final com.obrinex.sadmanager.Static17Consumer INSTANCE = new com.obrinex.sadmanager.Static17Consumer();

    private Static17Consumer() { }

    public static Consumer<Map> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Map map) throws Exception {
        SadManager._lambda$static$17(map);
    }

}

package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Nothing is captured here, so every create() call hands back the same INSTANCE; each Map goes to
 * SadManager.
 */
final class Static1Consumer implements Consumer<Map> {

    private static final com.obrinex.sadmanager.Static1Consumer INSTANCE = new com.obrinex.sadmanager.Static1Consumer();

    private Static1Consumer() { }

    public static Consumer<Map> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Map map) throws Exception {
        SadManager._lambda$static$1(map);
    }

}

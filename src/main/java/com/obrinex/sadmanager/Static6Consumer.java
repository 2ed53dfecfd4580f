package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

/**
 * It keeps no state, so create() returns one shared INSTANCE, and each Boolean is forwarded to
 * SadManager.
 */
final class Static6Consumer implements Consumer<Boolean> {

    private static final com.obrinex.sadmanager.Static6Consumer INSTANCE = new com.obrinex.sadmanager.Static6Consumer();

    private Static6Consumer() { }

    public static Consumer<Boolean> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Boolean b) throws Exception {
        SadManager._lambda$static$6(b);
    }

}

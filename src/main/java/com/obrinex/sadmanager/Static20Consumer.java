package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

/**
 * It keeps no fields, so create() always returns the same INSTANCE; each Boolean goes to
 * SadManager.
 */
final class Static20Consumer implements Consumer<Boolean> {

    private static final com.obrinex.sadmanager.Static20Consumer INSTANCE = new com.obrinex.sadmanager.Static20Consumer();

    private Static20Consumer() { }

    public static Consumer<Boolean> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Boolean b) throws Exception {
        SadManager._lambda$static$20(b);
    }

}

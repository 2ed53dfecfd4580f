package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

/**
 * This Boolean consumer is stateless; create() never allocates and always returns the same shared
 * INSTANCE.
 */
final class Static9Consumer implements Consumer<Boolean> {

    private static final com.obrinex.sadmanager.Static9Consumer INSTANCE = new com.obrinex.sadmanager.Static9Consumer();

    private Static9Consumer() { }

    public static Consumer<Boolean> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Boolean b) throws Exception {
        SadManager._lambda$static$9(b);
    }

}

package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

/**
 * Any Throwable is passed to SadManager; anything SadManager throws escapes accept, which declares
 * throws Exception.
 */
final class Static2Consumer implements Consumer<Throwable> {

    private static final com.obrinex.sadmanager.Static2Consumer INSTANCE = new com.obrinex.sadmanager.Static2Consumer();

    private Static2Consumer() { }

    public static Consumer<Throwable> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        SadManager._lambda$static$2(throwable);
    }

}

package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

/**
 * Only one INSTANCE ever exists; every Boolean it receives goes straight to SadManager with no
 * checks here.
 */
final class Static7Consumer implements Consumer<Boolean> {

    private static final com.obrinex.sadmanager.Static7Consumer INSTANCE = new com.obrinex.sadmanager.Static7Consumer();

    private Static7Consumer() { }

    public static Consumer<Boolean> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Boolean b) throws Exception {
        SadManager._lambda$static$7(b);
    }

}

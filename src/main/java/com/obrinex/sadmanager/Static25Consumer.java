package com.obrinex.sadmanager;

import com.obrinex.sadmanager.support.SAdManagerStatus;

import io.reactivex.functions.Consumer;

/**
 * A stateless SAdManagerStatus consumer: every create() call returns the same INSTANCE, and no
 * checks happen before SadManager is called.
 */
final class Static25Consumer implements Consumer<SAdManagerStatus> {

    private static final com.obrinex.sadmanager.Static25Consumer INSTANCE = new com.obrinex.sadmanager.Static25Consumer();

    private Static25Consumer() { }

    public static Consumer<SAdManagerStatus> create() {
        return INSTANCE;
    }

    @Override
    public void accept(SAdManagerStatus sAdManagerStatus) throws Exception {
        SadManager._lambda$static$25(sAdManagerStatus);
    }

}

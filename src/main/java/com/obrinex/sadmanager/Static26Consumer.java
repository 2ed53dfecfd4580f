package com.obrinex.sadmanager;

import com.obrinex.sadmanager.support.SAdManagerStatus;

import io.reactivex.functions.Consumer;

/**
 * Forwards each status to SadManager; any exception thrown there leaves accept, because it
 * declares throws Exception.
 */
final class Static26Consumer implements Consumer<SAdManagerStatus> {

    private static final com.obrinex.sadmanager.Static26Consumer INSTANCE = new com.obrinex.sadmanager.Static26Consumer();

    private Static26Consumer() { }

    public static Consumer<SAdManagerStatus> create() {
        return INSTANCE;
    }

    @Override
    public void accept(SAdManagerStatus sAdManagerStatus) throws Exception {
        SadManager._lambda$static$26(sAdManagerStatus);
    }

}

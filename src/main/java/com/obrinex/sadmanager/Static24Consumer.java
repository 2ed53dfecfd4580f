package com.obrinex.sadmanager;

import com.obrinex.sadmanager.support.SAdManagerStatus;

import io.reactivex.functions.Consumer;

/**
 * Each SAdManagerStatus received is forwarded to SadManager unchanged; it has no fields, so only
 * one INSTANCE is ever created.
 */
final class Static24Consumer implements Consumer<SAdManagerStatus> {

    private static final com.obrinex.sadmanager.Static24Consumer INSTANCE = new com.obrinex.sadmanager.Static24Consumer();

    private Static24Consumer() { }

    public static Consumer<SAdManagerStatus> create() {
        return INSTANCE;
    }

    @Override
    public void accept(SAdManagerStatus sAdManagerStatus) throws Exception {
        SadManager._lambda$static$24(sAdManagerStatus);
    }

}

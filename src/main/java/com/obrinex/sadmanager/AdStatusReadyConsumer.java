/*
 * An RxJava Consumer that hands each SAdManagerStatus to the static SadManager.logAdStatusReady;
 * it keeps no state, so create() returns one shared instance.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.support.SAdManagerStatus;

import io.reactivex.functions.Consumer;

final class AdStatusReadyConsumer implements Consumer<SAdManagerStatus> {

    private static final AdStatusReadyConsumer INSTANCE = new AdStatusReadyConsumer();

    private AdStatusReadyConsumer() { }

    public static Consumer<SAdManagerStatus> create() {
        return INSTANCE;
    }

    @Override
    public void accept(SAdManagerStatus sAdManagerStatus) throws Exception {
        // Any exception thrown by this call propagates out of accept to the caller.
        SadManager.logAdStatusReady(sAdManagerStatus);
    }

}

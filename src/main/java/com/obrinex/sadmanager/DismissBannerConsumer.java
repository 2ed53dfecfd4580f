/*
 * An RxJava Consumer that hands each SAdManagerStatus to the static
 * SadManager.dismissBannerOnStatus; it keeps no state, so create() returns one shared instance.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.support.SAdManagerStatus;

import io.reactivex.functions.Consumer;

final class DismissBannerConsumer implements Consumer<SAdManagerStatus> {

    private static final DismissBannerConsumer INSTANCE = new DismissBannerConsumer();

    private DismissBannerConsumer() { }

    public static Consumer<SAdManagerStatus> create() {
        return INSTANCE;
    }

    @Override
    public void accept(SAdManagerStatus sAdManagerStatus) throws Exception {
        SadManager.dismissBannerOnStatus(sAdManagerStatus);
    }

}

/*
 * Consumer of raw Map values that forwards each to SadManager.removeFailedSmartAd; create returns
 * one instance shared by every subscription, since the class has no fields.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.Map;

final class RemoveFailedSmartAdConsumer implements Consumer<Map> {

    private static final RemoveFailedSmartAdConsumer INSTANCE = new RemoveFailedSmartAdConsumer();

    private RemoveFailedSmartAdConsumer() { }

    public static Consumer<Map> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Map map) throws Exception {
        SadManager.removeFailedSmartAd(map);
    }

}

/*
 * Same shape as RemoveFailedSmartAdConsumer but passes each emitted Map to
 * SadManager.removeShownSmartAd; the single instance is created once when the class loads.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.Map;

final class RemoveShownSmartAdConsumer implements Consumer<Map> {

    private static final RemoveShownSmartAdConsumer INSTANCE = new RemoveShownSmartAdConsumer();

    private RemoveShownSmartAdConsumer() { }

    public static Consumer<Map> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Map map) throws Exception {
        SadManager.removeShownSmartAd(map);
    }

}

/*
 * An RxJava Consumer that hands each raw Map to the static SadManager.addLoadedSmartAd; being
 * stateless, one instance is shared through create().
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.Map;

final class AddLoadedSmartAdConsumer implements Consumer<Map> {

    private static final AddLoadedSmartAdConsumer INSTANCE = new AddLoadedSmartAdConsumer();

    private AddLoadedSmartAdConsumer() { }

    public static Consumer<Map> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Map map) throws Exception {
        SadManager.addLoadedSmartAd(map);
    }

}

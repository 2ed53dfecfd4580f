/*
 * Consumer of raw Map values that calls SadManager.logSmartAdLoaded with each one; create hands
 * out the one eagerly built instance instead of allocating.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.Map;

final class LogSmartAdLoadedConsumer implements Consumer<Map> {

    private static final LogSmartAdLoadedConsumer INSTANCE = new LogSmartAdLoadedConsumer();

    private LogSmartAdLoadedConsumer() { }

    public static Consumer<Map> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Map map) throws Exception {
        SadManager.logSmartAdLoaded(map);
    }

}

/*
 * Receives a Throwable, casts it, and hands it to SadManager.logSettingsError; the class is
 * stateless, so lambdaFactory$ always returns one instance.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class SettingsErrorConsumer implements Consumer {
    private static final SettingsErrorConsumer instance = new SettingsErrorConsumer();

    private SettingsErrorConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.logSettingsError((Throwable) obj);
    }
}

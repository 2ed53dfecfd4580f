/*
 * Adapts SadManager.logStandardSettingsError to a raw RxJava Consumer of Throwables, held as one
 * shared instance.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class StandardSettingsErrorConsumer implements Consumer {
    private static final StandardSettingsErrorConsumer instance = new StandardSettingsErrorConsumer();

    private StandardSettingsErrorConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An element that is not a Throwable fails this cast with ClassCastException.
        SadManager.logStandardSettingsError((Throwable) obj);
    }
}

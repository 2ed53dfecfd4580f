/*
 * Consumer that casts each emitted value to an Android Pair and passes it to
 * SadManager.publishPrepareStandard; the Pair's element types are not checked here.
 */
package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Consumer;

final class PrepareStandardConsumer implements Consumer {
    private static final PrepareStandardConsumer instance = new PrepareStandardConsumer();

    private PrepareStandardConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.publishPrepareStandard((Pair) obj);
    }
}

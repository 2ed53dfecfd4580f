/*
 * An RxJava Consumer that hands each Activity to the static SadManager.logActivityReady; it keeps
 * no state, so create() returns one shared instance.
 */
package com.obrinex.sadmanager;

import android.app.Activity;

import io.reactivex.functions.Consumer;

final class ActivityReadyConsumer implements Consumer<Activity> {

    private static final ActivityReadyConsumer INSTANCE = new ActivityReadyConsumer();

    private ActivityReadyConsumer() { }

    public static Consumer<Activity> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Activity activity) throws Exception {
        SadManager.logActivityReady(activity);
    }

}

/*
 * Consumer of Activity values that calls SadManager.restoreAdStatus for each; the generic type
 * removes the runtime cast, and create returns the same instance every time.
 */
package com.obrinex.sadmanager;

import android.app.Activity;

import io.reactivex.functions.Consumer;

final class RestoreAdStatusConsumer implements Consumer<Activity> {

    private static final RestoreAdStatusConsumer INSTANCE = new RestoreAdStatusConsumer();

    private RestoreAdStatusConsumer() { }

    public static Consumer<Activity> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Activity activity) throws Exception {
        SadManager.restoreAdStatus(activity);
    }

}

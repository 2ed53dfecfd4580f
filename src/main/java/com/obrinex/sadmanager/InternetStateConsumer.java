/*
 * Consumer of Activity values that calls SadManager.setInternetStateFromActivity for each one;
 * since the type parameter is Activity, no cast is needed and create returns one instance.
 */
package com.obrinex.sadmanager;

import android.app.Activity;

import io.reactivex.functions.Consumer;

final class InternetStateConsumer implements Consumer<Activity> {

    private static final InternetStateConsumer INSTANCE = new InternetStateConsumer();

    private InternetStateConsumer() { }

    public static Consumer<Activity> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Activity activity) throws Exception {
        SadManager.setInternetStateFromActivity(activity);
    }

}

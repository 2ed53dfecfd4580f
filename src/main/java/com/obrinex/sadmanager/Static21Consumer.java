package com.obrinex.sadmanager;

import android.app.Activity;

import io.reactivex.functions.Consumer;

/**
 * Each Activity it receives is passed to SadManager as is; create() always returns the one shared
 * INSTANCE.
 */
final class Static21Consumer implements Consumer<Activity> {

    private static final com.obrinex.sadmanager.Static21Consumer INSTANCE = new com.obrinex.sadmanager.Static21Consumer();

    private Static21Consumer() { }

    public static Consumer<Activity> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Activity activity) throws Exception {
        SadManager._lambda$static$21(activity);
    }

}

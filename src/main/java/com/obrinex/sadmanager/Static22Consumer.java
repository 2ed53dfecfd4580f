package com.obrinex.sadmanager;

import android.app.Activity;

import io.reactivex.functions.Consumer;

/**
 * This Activity consumer is stateless and shared through one INSTANCE; any exception from
 * SadManager escapes accept.
 */
final class Static22Consumer implements Consumer<Activity> {

    private static final com.obrinex.sadmanager.Static22Consumer INSTANCE = new com.obrinex.sadmanager.Static22Consumer();

    private Static22Consumer() { }

    public static Consumer<Activity> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Activity activity) throws Exception {
        SadManager._lambda$static$22(activity);
    }

}

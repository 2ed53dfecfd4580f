package com.obrinex.sadmanager;

import android.app.Activity;

import io.reactivex.functions.Consumer;

/**
 * Nothing is captured, so one INSTANCE serves all callers; each Activity is forwarded directly to
 * SadManager.
 */
final class Static27Consumer implements Consumer<Activity> {

    private static final com.obrinex.sadmanager.Static27Consumer INSTANCE = new com.obrinex.sadmanager.Static27Consumer();

    private Static27Consumer() { }

    public static Consumer<Activity> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Activity activity) throws Exception {
        SadManager._lambda$static$27(activity);
    }

}

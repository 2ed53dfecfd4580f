package com.obrinex.sadmanager;

import android.app.Activity;

import com.obrinex.sadmanager.support.SAdManagerStatus;

import io.reactivex.functions.BiFunction;

/**
 * Pairs each SAdManagerStatus with an Activity, passing them to SadManager in the declared order,
 * status first and activity second, and returns its result.
 */
final class Static28BiFunction implements BiFunction<SAdManagerStatus, Activity, Object> {

    private static final com.obrinex.sadmanager.Static28BiFunction INSTANCE = new com.obrinex.sadmanager.Static28BiFunction();

    private Static28BiFunction() { }

    public static BiFunction<SAdManagerStatus, Activity, Object> create() {
        return INSTANCE;
    }

    @Override
    public Object apply(SAdManagerStatus sAdManagerStatus, Activity activity) throws Exception {
        return SadManager._lambda$static$28(sAdManagerStatus, activity);
    }

}

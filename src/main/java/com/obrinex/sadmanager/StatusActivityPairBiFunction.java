/*
 * Adapts SadManager.pairStatusWithActivity to an RxJava BiFunction, so a combining step such as
 * zip or combineLatest merges a status and an Activity into that call's Object result.
 */
package com.obrinex.sadmanager;

import android.app.Activity;

import com.obrinex.sadmanager.support.SAdManagerStatus;

import io.reactivex.functions.BiFunction;

final class StatusActivityPairBiFunction implements BiFunction<SAdManagerStatus, Activity, Object> {

    private static final StatusActivityPairBiFunction INSTANCE = new StatusActivityPairBiFunction();

    private StatusActivityPairBiFunction() { }

    /**
     * Always returns the same instance; it keeps no fields, so one object serves every stream.
     */
    public static BiFunction<SAdManagerStatus, Activity, Object> create() {
        return INSTANCE;
    }

    @Override
    public Object apply(SAdManagerStatus sAdManagerStatus, Activity activity) throws Exception {
        // Both arguments go through unchanged; whatever the call throws leaves apply, where RxJava
        // turns it into an error signal.
        return SadManager.pairStatusWithActivity(sAdManagerStatus, activity);
    }

}

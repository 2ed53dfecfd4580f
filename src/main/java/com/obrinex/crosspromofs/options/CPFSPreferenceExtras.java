/*
 * Pulls two optional observables, stored under the keys "onPreferenceChange" and
 * "onCurrentPreferences", out of an extras map into fields that the getters expose. The
 * constructor subscribes to the parsed map twice, once per key, and stores each value as a side
 * effect inside map. Any failure goes into the shared exception field and is thrown before the
 * next step.
 */
package com.obrinex.crosspromofs.options;

import android.annotation.SuppressLint;

import com.obrinex.sadmanager.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.Map;

public class CPFSPreferenceExtras {

    private final static transient String TAG = "eco-cpfs-options-preference";

    Observable<String> onPreferenceChange;
    Observable<String> onCurrentPreferences;

    /**
     * Shared by both chains. The error callback's cast holds because onErrorResumeNext wraps every
     * upstream error in this type.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    @SuppressLint("CheckResult")
    public CPFSPreferenceExtras(Map<String,Object> extras) {
        Observable<Map<String, Object>> observableExtras = RxUtils.parseMapFromMap(extras);

        // If the value is not an Observable, cast emits a ClassCastException, which becomes the
        // wrapped parse error. The cast is to the raw type, so the element type String is never
        // checked.
        observableExtras
                .filter(preferences -> preferences.containsKey("onPreferenceChange"))
                .map(preferences -> preferences.get("onPreferenceChange"))
                .cast(Observable.class)
                .map(onPreferenceChange -> {
                    this.onPreferenceChange = onPreferenceChange;
                    return onPreferenceChange;
                })
                .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nCPFSPreferenceExtras: parse error", error)))
                .subscribe(
                        o -> {},
                        e -> onErrorNotImplementedException = (OnErrorNotImplementedException) e);

        // The parse error is recorded by the subscriber and rethrown from the constructor
        if(onErrorNotImplementedException!=null) throw onErrorNotImplementedException;

        // Reached only if the first chain recorded no error. It repeats the same steps for the
        // second key.
        observableExtras
                .filter(preferences -> preferences.containsKey("onCurrentPreferences"))
                .map(preferences -> preferences.get("onCurrentPreferences"))
                .cast(Observable.class)
                .map(onCurrentPreferences -> {
                    this.onCurrentPreferences = onCurrentPreferences;
                    return onCurrentPreferences;
                })
                .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException( "\nCPFSPreferenceExtras: parse error", error)))
                .subscribe(
                        o -> {},
                        e -> onErrorNotImplementedException = (OnErrorNotImplementedException) e);

        if(onErrorNotImplementedException!=null) throw onErrorNotImplementedException;
    }

    /**
     * Each field stays null when its key was absent from the extras.
     */
    public Observable<String> getOnPreferenceChange() { return this.onPreferenceChange; }
    public Observable<String> getOnCurrentPreferences() { return this.onCurrentPreferences; }

}

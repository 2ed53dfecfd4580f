/*
 * Builds a serializable locale and region pair from a key-value map by running two Rx chains over
 * the one observable returned by RxUtils.parseMapFromMap. Each chain sets its field as a side
 * effect of a map step and logs the result. On failure, each chain stores a wrapped error in a
 * shared field, which the constructor checks once both subscriptions are made.
 */
package com.obrinex.crosspromofs.options;

import android.annotation.SuppressLint;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.Serializable;
import java.util.Map;

public class CPFSDeviceOptions implements Serializable {
    private transient final static String TAG = "eco-cpfs-options-device";
    private String locale;
    private String region;

    /**
     * Transient, so a deserialized copy starts with null here. If both chains fail, the region
     * error overwrites the locale one.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    @SuppressLint("CheckResult")
    public CPFSDeviceOptions(Map<String, Object> keyValueMap) {
        // onErrorResumeNext wraps every upstream failure in OnErrorNotImplementedException, so the
        // cast in each error handler holds. A missing key empties the filter, and defaultIfEmpty
        // then supplies "en".
        final Observable<Map<String, Object>> mapObservable = RxUtils.parseMapFromMap(keyValueMap);

        // A null or non-String value fails the chain and lands in the error field, which the
        // constructor rethrows at its end.
        mapObservable
                .filter(e -> e.containsKey("locale"))
                .map(e -> (String) e.get("locale"))
                .defaultIfEmpty("en")
                .map(e -> locale = e)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPFSDeviceOptions: locale parse error", throwable)))
                .subscribe(s -> Logger.d(TAG, String.format("locale: %s", s)), e -> onErrorNotImplementedException = (OnErrorNotImplementedException) e);

        // A map without "region" also yields "en", the same default as locale.
        mapObservable
                .filter(e -> e.containsKey("region"))
                .map(e -> (String) e.get("region"))
                .defaultIfEmpty("en")
                .map(e -> region = e)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPFSDeviceOptions: region parse error", throwable)))
                .subscribe(s -> Logger.d(TAG, String.format("region: %s", s)), e -> onErrorNotImplementedException = (OnErrorNotImplementedException) e);

        if (onErrorNotImplementedException != null) throw onErrorNotImplementedException;
    }

    public String getLocale() {
        return locale;
    }

    public String getRegion() {
        return region;
    }
}

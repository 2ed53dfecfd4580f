/*
 * Builds purchase options from a raw map by running two RxJava pipelines over the observable
 * returned by RxUtils.parseMapFromMap, one filling subscriptions and one filling inapps. Each
 * pipeline wraps any failure in OnErrorNotImplementedException and records it in a shared field,
 * which the constructor rethrows after subscribing.
 */
package com.obrinex.crosspromofs.options;

import android.annotation.SuppressLint;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CPFSPurchaseOptions implements Serializable {
    private final static transient String TAG = "eco-cpfs-options-purchase";

    /**
     * Each holds the raw list found under its key, or an empty list when no emitted map has that
     * key.
     */
    List<Map<String, Object>> subscriptions, inapps;

    /**
     * Set only by the error callbacks; transient, so it is not serialized with the options.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    @SuppressLint("CheckResult")
    public CPFSPurchaseOptions(Map<String, Object> opts) {
        Observable<Map<String, Object>> observable = RxUtils.parseMapFromMap(opts);

        observable
                .filter(map -> map.containsKey("subscriptions"))
                .map(map -> map.get("subscriptions"))
                .cast(List.class)
                .defaultIfEmpty(new ArrayList())
                .map(val -> {
                    // Assigned as a side effect inside the pipeline, so if several emitted maps
                    // carry the key, the last one emitted wins.
                    this.subscriptions = val;
                    return val;
                })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPFSPurchaseOptions: subscriptions parse error",
                        throwable)))
                .subscribe(val -> Logger.d(TAG, String.format("subscriptions: %s", val.toString())),
                        throwable -> this.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

        // Rethrows the wrapped error, for example when the value under subscriptions is not a List
        // and the cast fails; only errors delivered before subscribe returns are seen here.
        if (onErrorNotImplementedException != null)
            throw (OnErrorNotImplementedException) onErrorNotImplementedException;

        // Same pipeline for inapps, reached only when subscriptions parsed without error.
        observable
                .filter(map -> map.containsKey("inapps"))
                .map(map -> map.get("inapps"))
                .cast(List.class)
                .defaultIfEmpty(new ArrayList())
                .map(val -> {
                    this.inapps = val;
                    return val;
                })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPFSPurchaseOptions: inapps parse error",
                        throwable)))
                .subscribe(val -> Logger.d(TAG, String.format("inapps: %s", val.toString())),
                        throwable -> this.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

        if (onErrorNotImplementedException != null)
            throw (OnErrorNotImplementedException) onErrorNotImplementedException;
    }

    public void setSubscriptions(List<Map<String, Object>> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setInapps(List<Map<String, Object>> inapps) {
        this.inapps = inapps;
    }

    public List<Map<String, Object>> getSubscriptions() {
        return subscriptions;
    }

    public List<Map<String, Object>> getInapps() {
        return inapps;
    }
}

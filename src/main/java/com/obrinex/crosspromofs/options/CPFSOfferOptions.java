/*
 * Reads a required offer_path string from a key-value map through one Rx chain, storing it as a
 * side effect and throwing from the constructor when it is missing or unreadable.
 */
package com.obrinex.crosspromofs.options;

import android.annotation.SuppressLint;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.Serializable;
import java.util.Map;

public class CPFSOfferOptions implements Serializable {
    private transient final static String TAG = "eco-cpfs-options-video";
    private String offerPath;

    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    @SuppressLint("CheckResult")
    public CPFSOfferOptions(Map<String, Object> keyValueMap) {
        // There is no default here: a missing key empties the filter, and switchIfEmpty emits a
        // not-found error. That error sits after onErrorResumeNext, so it is not wrapped again.
        // Both failure paths yield OnErrorNotImplementedException, which the cast in the error
        // handler relies on.
        RxUtils.parseMapFromMap(keyValueMap)
                .filter(e -> e.containsKey("offer_path"))
                .map(e -> (String) e.get("offer_path"))
                .map(e -> offerPath = e)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVFSOfferOptions: offer_path parse error", throwable)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nCPVFSOfferOptions: offer_path not found", null)))
                .subscribe(s -> Logger.d(TAG, String.format("offer_path: %s", s)), e -> onErrorNotImplementedException = (OnErrorNotImplementedException) e);

        if (onErrorNotImplementedException != null)
            throw onErrorNotImplementedException;
    }

    public String getOfferPath() {
        return offerPath;
    }
}

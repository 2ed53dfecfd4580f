/*
 * Reads a "market_url" string from a map when the object is built and keeps it for later reads.
 * The constructor runs an Rx chain that either stores the value or captures a wrapped error, then
 * throws that error itself once subscribe returns.
 */
package com.obrinex.crosspromovideo.options;

import android.annotation.SuppressLint;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.Serializable;
import java.util.Map;

public class CPVTouchOptions implements Serializable {
    private static final transient String TAG = "eco-cpv-touch";

    /**
     * Set only inside the chain; stays null if the key is missing or parsing fails.
     */
    private String marketUrl;
    /**
     * Passes the error from the subscriber to the constructor. It is transient, so it is not
     * serialized along with the URL.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    @SuppressLint("CheckResult")
    public CPVTouchOptions(Map<String, Object> map) {
        RxUtils.parseMapFromMap(map)
                .filter(m -> m.containsKey("market_url"))
                .map(m -> (String) m.get("market_url"))
                .map(marketUrl -> {
                    this.marketUrl = marketUrl;
                    return marketUrl;
                })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVTouchOptions: market_url parse error", throwable)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nCPVTouchOptions: market_url not found", null)))
                .subscribe(
                        s -> Logger.d(TAG, String.format("market_url: %s", s)),
                        throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

        // Only sees errors delivered before subscribe returned. The failure then reaches the
        // caller as an unchecked exception.
        if (onErrorNotImplementedException != null) { throw onErrorNotImplementedException; }
    }

    public String getMarketUrl() {
        // Callers get "" instead of null when no URL was stored.
        return marketUrl == null ? "" : marketUrl;
    }
}

/*
 * Holds the device locale, read from a map through an Rx chain inside the constructor. Errors
 * reach the field only through the subscriber's error callback, and the constructor checks that
 * field right after subscribe, so it sees only an error delivered before subscribe returns.
 */
package com.obrinex.standardbannerbase.options;

import android.annotation.SuppressLint;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.Serializable;
import java.util.Map;

public class BannerDeviceOptions implements Serializable{

    private static final transient String TAG = "eco-banner-device";

    /**
     * Transient, so it is not serialized; it only carries an error from the callback to the throw
     * below.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    private String locale;

    /**
     * "locale" falls back to "en" when the key is absent. A parse error, such as a non-String
     * value, is thrown.
     */
    @SuppressLint("CheckResult")
    public BannerDeviceOptions(Map<String, Object> deviceMap) {

        // A non-String value makes the cast in the next steps throw ClassCastException, which
        // onErrorResumeNext wraps with the parse message.
        RxUtils.parseMapFromMap(deviceMap)
                .filter(map -> map.containsKey("locale"))
                .map(map -> (String) map.get("locale"))
                .defaultIfEmpty("en")
                .map(locale -> this.locale = locale)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nBannerDeviceOptions: locale parse error", throwable)))
                .subscribe(
                s -> Logger.d(TAG, String.format("locale: %s", s)),
                throwable -> {
                    // The cast holds because onErrorResumeNext has turned every upstream error
                    // into this type.
                    onErrorNotImplementedException = (OnErrorNotImplementedException)throwable;
                });

        if (onErrorNotImplementedException != null) {
            throw onErrorNotImplementedException;
        }
    }

    public String getLocale() {
        return locale;
    }
}

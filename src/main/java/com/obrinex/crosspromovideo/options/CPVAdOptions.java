/*
 * Builds cross-promo video ad options from a raw map by wrapping it in an observable and running
 * three independent extraction chains over it, one each for the banner id, the type and the ad
 * kind. Each chain stores its value in an instance field and logs it; any failure is recorded in
 * one shared error field. Only after subscribing all three chains does the constructor check that
 * field and throw what it holds.
 */
package com.obrinex.crosspromovideo.options;

import android.annotation.SuppressLint;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.Map;

/**
 * Options for a cross-promo video ad, parsed from a map.
 */
public class CPVAdOptions {
    private static final transient String TAG = "eco-cpv-video";
    private String bannerId;
    private String type;
    private String adKind;
    /**
     * Each failing chain overwrites this field, so it holds the error of whichever chain fails
     * last; one that succeeds does not clear it. The constructor rethrows it at its end.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    /**
     * The Disposable returned by each subscribe call is discarded, and this annotation keeps lint
     * from flagging that.
     */
    @SuppressLint("CheckResult")
    public CPVAdOptions(Map<String, Object> options) {
        // One source observable feeds all three chains below, each subscribing to it separately.
        Observable<Map<String, Object>> observable = RxUtils.parseMapFromMap(options);

        // A missing banner_id key filters the item out, so switchIfEmpty emits a not-found error.
        // A value that is not a String fails the cast, and a null value makes map return null,
        // which RxJava 2 rejects. Either failure is wrapped as a parse error. Because
        // onErrorResumeNext sits before switchIfEmpty, the not-found error reaches the subscriber
        // unwrapped.
        observable
                .filter(item -> item.containsKey("banner_id"))
                .map(item -> (String) item.get("banner_id"))
                .map(s -> bannerId = s)
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException(
                                        "\nCPVVideoOptions: banner_id parse error",
                                        throwable
                                )
                        )
                )
                .switchIfEmpty(
                        Observable.error(
                                new OnErrorNotImplementedException(
                                        "\nCPVVideoOptions: banner_id not found", null
                                )
                        )
                )
                .subscribe(
                        s -> Logger.d(TAG, String.format("player_item: %s", s)),
                        throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        // The type key follows the same rules as banner_id: missing gives a not-found error, while
        // a non-String or null value gives a parse error.
        observable
                .filter(item -> item.containsKey("type"))
                .map(item -> (String) item.get("type"))
                .map(s -> type = s)
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException(
                                        "\nCPVVideoOptions: type parse error",
                                        throwable
                                )
                        )
                )
                .switchIfEmpty(
                        Observable.error(
                                new OnErrorNotImplementedException(
                                        "\nCPVVideoOptions: type not found", null
                                )
                        )
                )
                .subscribe(
                        s -> Logger.d(TAG, String.format("type: %s", s)),
                        throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        // Unlike the two chains above, a missing rewarded key is not an error: defaultIfEmpty
        // supplies false, giving interstitial. True gives rewarded, and a non-Boolean or null
        // value gives a parse error.
        observable
                .filter(item -> item.containsKey("rewarded"))
                .map(item -> (Boolean) item.get("rewarded"))
                .defaultIfEmpty(false)
                .map(bool -> adKind = bool ? "rewarded" : "interstitial")
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException(
                                        "\nCPVVideoOptions: adKind parse error",
                                        throwable
                                )
                        )
                )
                .subscribe(
                        s -> Logger.d(TAG, String.format("adKind: %s", s)),
                        throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        // Only one error surfaces even if several keys fail. For example, a missing type together
        // with a String rewarded value throws the adKind parse error, because that chain runs
        // last.
        if (onErrorNotImplementedException != null) throw onErrorNotImplementedException;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getAdType() {
        return type;
    }

    /**
     * Holds either rewarded or interstitial once its chain has emitted.
     */
    public String getAdKind() {
        return adKind;
    }
}

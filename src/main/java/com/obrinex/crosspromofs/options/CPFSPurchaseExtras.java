/*
 * Turns a map of purchase callback options into up to eight Observable streams that callers read
 * through getters. The constructor runs one Rx pipeline per known key over the Observable built
 * from the input map. Each pipeline keeps emitted maps that contain its key, casts the value to
 * Observable and stores it in the matching field. Any failure is wrapped in an
 * OnErrorNotImplementedException, parked in a shared field by the subscriber's error handler, and
 * thrown from the constructor before the next key is handled. Keys that never appear leave their
 * field null, so every getter may return null.
 */
package com.obrinex.crosspromofs.options;

import android.annotation.SuppressLint;

import com.obrinex.sadmanager.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Only an instance whose constructor finished without throwing is usable. The stream fields are
 * package-private and are assigned only inside the constructor's pipelines.
 */
public class CPFSPurchaseExtras implements Serializable {
    private static final transient String TAG = "eco-cpfs-options-extras";

    /**
     * Shared by all eight pipelines: the error consumer writes it and the check after each
     * subscribe reads it. The constructor throws as soon as it is set, so a later pipeline never
     * sees a stale value.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;
    /**
     * CheckResult is suppressed because each subscribe returns a Disposable that is discarded
     * here.
     */
    @SuppressLint("CheckResult") public CPFSPurchaseExtras(Map<String,Object> extras) {
        // This source is subscribed once per key below. An error raised by the source itself would
        // fail the first pipeline and stop construction there.
        Observable<Map<String,Object>> observableExtras = RxUtils.parseMapFromMap(extras);
        // Parse errors are stored by the error consumer and rethrown right after each subscription.
        observableExtras
                .filter(f -> f.containsKey("inAppDidUpdate"))
                .map(extra -> extra.get("inAppDidUpdate"))
                .cast(Observable.class)
                .map(v -> { inAppsDidUpdate = v; return v; })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPFSPurchaseExtras: parse error",throwable)))
                .subscribe(o -> {}, throwable -> this.onErrorNotImplementedException = (OnErrorNotImplementedException)throwable);
        // Only errors delivered before subscribe returns are seen here, which holds when the
        // source emits on the calling thread. An asynchronous emission would set the field after
        // this check has run.
        if (onErrorNotImplementedException != null) { throw onErrorNotImplementedException; }

        // If the map holds this key with a null value, the map step returns null, which RxJava 2
        // rejects with a NullPointerException. That error is wrapped and thrown like any other.
        observableExtras
                .filter(f -> f.containsKey("subscriptionsDidUpdate"))
                .map(extra -> extra.get("subscriptionsDidUpdate"))
                .cast(Observable.class)
                .map(v -> { subscriptionsDidUpdate = v; return v; })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPFSPurchaseExtras: parse error",throwable)))
                .subscribe(o -> {}, throwable -> this.onErrorNotImplementedException = (OnErrorNotImplementedException)throwable);
        if (onErrorNotImplementedException != null) { throw onErrorNotImplementedException; }

        // For example, a String stored under this key fails the cast with a ClassCastException,
        // which becomes the wrapped exception thrown here. Only the Observable class is checked,
        // not its element type, so a stream of the wrong items is not caught at this point.
        observableExtras
                .filter(f -> f.containsKey("inAppPurchaseDidComplete"))
                .map(extra -> extra.get("inAppPurchaseDidComplete"))
                .cast(Observable.class)
                .map(v -> { inAppPurchaseDidComplete = v; return v; })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPFSPurchaseExtras: parse error",throwable)))
                .subscribe(o -> {}, throwable -> this.onErrorNotImplementedException = (OnErrorNotImplementedException)throwable);
        if (onErrorNotImplementedException != null) { throw onErrorNotImplementedException; }

        observableExtras
                .filter(f -> f.containsKey("inAppRestoreDidComplete"))
                .map(extra -> extra.get("inAppRestoreDidComplete"))
                .cast(Observable.class)
                .map(v -> { inAppRestoreDidComplete = v; return v; })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPFSPurchaseExtras: parse error",throwable)))
                .subscribe(o -> {}, throwable -> this.onErrorNotImplementedException = (OnErrorNotImplementedException)throwable);
        if (onErrorNotImplementedException != null) { throw onErrorNotImplementedException; }

        // If the source emits several maps carrying this key, each emission overwrites the field,
        // so the last one wins.
        observableExtras
                .filter(f -> f.containsKey("subscriptionPurchaseDidComplete"))
                .map(extra -> extra.get("subscriptionPurchaseDidComplete"))
                .cast(Observable.class)
                .map(v -> { subscriptionPurchaseDidComplete = v; return v; })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPFSPurchaseExtras: parse error",throwable)))
                .subscribe(o -> {}, throwable -> this.onErrorNotImplementedException = (OnErrorNotImplementedException)throwable);
        if (onErrorNotImplementedException != null) { throw onErrorNotImplementedException; }

        observableExtras
                .filter(f -> f.containsKey("subscriptionRestoreDidComplete"))
                .map(extra -> extra.get("subscriptionRestoreDidComplete"))
                .cast(Observable.class)
                .map(v -> { subscriptionRestoreDidComplete = v; return v; })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPFSPurchaseExtras: parse error",throwable)))
                .subscribe(o -> {}, throwable -> this.onErrorNotImplementedException = (OnErrorNotImplementedException)throwable);
        if (onErrorNotImplementedException != null) { throw onErrorNotImplementedException; }

        // The input key is restoreFailedWithError, while the field and getter use
        // restoreDidFailWithError. Callers must supply this exact key.
        observableExtras
                .filter(f -> f.containsKey("restoreFailedWithError"))
                .map(extra -> extra.get("restoreFailedWithError"))
                .cast(Observable.class)
                .map(v -> { restoreDidFailWithError = v; return v; })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPFSPurchaseExtras: parse error",throwable)))
                .subscribe(o -> {}, throwable -> this.onErrorNotImplementedException = (OnErrorNotImplementedException)throwable);
        if (onErrorNotImplementedException != null) { throw onErrorNotImplementedException; }

        observableExtras
                .filter(f -> f.containsKey("didFailToUpdateInAppsAndSubscriptionsWithError"))
                .map(extra -> extra.get("didFailToUpdateInAppsAndSubscriptionsWithError"))
                .cast(Observable.class)
                .map(v -> { didFailToUpdateInAppsAndSubscriptionsWithError = v; return v; })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPFSPurchaseExtras: parse error",throwable)))
                .subscribe(o -> {}, throwable -> this.onErrorNotImplementedException = (OnErrorNotImplementedException)throwable);
        // Reaching the end means every pipeline completed without error. Fields whose keys were
        // absent remain null.
        if (onErrorNotImplementedException != null) { throw onErrorNotImplementedException; }
    }

    /**
     * Each stream field is set only from a value whose runtime class is Observable. The generic
     * type arguments declared on these fields are not verified.
     */
    Observable<List<Map<String,Object>>> inAppsDidUpdate;
    Observable<List<Map<String,Object>>> subscriptionsDidUpdate;
    Observable<Map<String,Object>> inAppPurchaseDidComplete;
    Observable<Map<String,Object>> inAppRestoreDidComplete;
    Observable<Map<String,Object>> subscriptionPurchaseDidComplete;
    Observable<Map<String,Object>> subscriptionRestoreDidComplete;
    Observable<Map<String,Object>> restoreDidFailWithError;
    Observable<Map<String,Object>> didFailToUpdateInAppsAndSubscriptionsWithError;

    /**
     * Returns null when the input had no inAppDidUpdate key. Note that this key is singular while
     * the getter name is plural.
     */
    public Observable<List<Map<String, Object>>> getInAppsDidUpdate() {
        return inAppsDidUpdate;
    }

    public Observable<List<Map<String, Object>>> getSubscriptionsDidUpdate() {
        return subscriptionsDidUpdate;
    }

    public Observable<Map<String, Object>> getInAppPurchaseDidComplete() {
        return inAppPurchaseDidComplete;
    }

    public Observable<Map<String, Object>> getInAppRestoreDidComplete() {
        return inAppRestoreDidComplete;
    }

    public Observable<Map<String, Object>> getSubscriptionPurchaseDidComplete() {
        return subscriptionPurchaseDidComplete;
    }

    public Observable<Map<String, Object>> getSubscriptionRestoreDidComplete() {
        return subscriptionRestoreDidComplete;
    }

    public Observable<Map<String, Object>> getRestoreDidFailWithError() {
        return restoreDidFailWithError;
    }

    /**
     * Like the other getters, returns the stored reference directly, or null when the key was
     * missing.
     */
    public Observable<Map<String,Object>> getDidFailToUpdateInAppsAndSubscriptionsWithError() {
        return didFailToUpdateInAppsAndSubscriptionsWithError;
    }
}

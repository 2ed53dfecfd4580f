/*
 * Turns named event streams from Rx into typed subjects that app code can observe, covering store
 * item lists and purchase or restore outcomes. The single instance, built on the first getInstance
 * call, subscribes to eight channels and takes the "value" entry of each event, casting it to a
 * List or a Map. The two list channels also replace the cached list before re-emitting it, while
 * the six Map channels only re-emit. Since every subject is a PublishSubject, observers see only
 * later events, so current lists should be read from the cached getters.
 */
package com.obrinex.crosspromofs;

import android.annotation.SuppressLint;

import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PurchaseManager {
    private static final String TAG = "eco-fs-purchase";
    private static PurchaseManager instance;

    /**
     * Starts as an empty list rather than null, so getInapps is safe to iterate before the first
     * update; each update replaces the whole list instead of merging into it.
     */
    private List<Map<String, Object>> inapps = new ArrayList<>();
    private List<Map<String, Object>> subscriptions = new ArrayList<>();

    /**
     * Holds no last value, so an observer that subscribes after an update misses it and must read
     * getSubscriptions for the current list.
     */
    private PublishSubject<List<Map<String, Object>>> didUpdateSubscriptions = PublishSubject.create();
    private PublishSubject<List<Map<String, Object>>> didUpdateInApps = PublishSubject.create();

    private PublishSubject<Map<String, Object>> inAppPurchaseDidComplete = PublishSubject.create();
    private PublishSubject<Map<String, Object>> inAppRestoreDidComplete = PublishSubject.create();
    private PublishSubject<Map<String, Object>> subscriptionPurchaseDidComplete = PublishSubject.create();
    private PublishSubject<Map<String, Object>> subscriptionRestoreDidComplete = PublishSubject.create();
    private PublishSubject<Map<String, Object>> restoreDidFailWithError = PublishSubject.create();
    private PublishSubject<Map<String, Object>> didFailToUpdateInAppsAndSubscriptionsWithError = PublishSubject.create();

    @SuppressLint("CheckResult")
    private PurchaseManager() {
        // The cache is assigned before the subject emits, so an observer that calls
        // getSubscriptions inside onNext already sees the new list. A non-Map event, a missing
        // "value" (RxJava 2 rejects null from map) or a non-List value is logged and then swapped
        // for an empty stream, which completes this chain, so later events on the channel are no
        // longer received.
        Rx.subscribe("didUpdateSubscriptions")
                .map(data -> ((Map) data).get("value"))
                .cast(List.class)
                .doOnError(e -> Logger.e(TAG, e.getMessage()))
                .doOnNext(value -> subscriptions = (List<Map<String, Object>>) value)
                .doOnNext(value -> didUpdateSubscriptions.onNext((List<Map<String, Object>>) value))
                .onErrorResumeNext((Throwable o) -> Observable.empty())
                .subscribe(value -> Logger.d(TAG, "set subscriptions: " + value.toString()));

        // Same order and failure handling as the subscriptions chain above, applied to the in-app
        // list.
        Rx.subscribe("didUpdateInApps")
                .map(data -> ((Map) data).get("value"))
                .cast(List.class)
                .doOnError(e -> Logger.e(TAG, e.getMessage()))
                .doOnNext(value -> inapps = (List<Map<String, Object>>) value)
                .doOnNext(value -> didUpdateInApps.onNext((List<Map<String, Object>>) value))
                .onErrorResumeNext((Throwable o) -> Observable.empty())
                .subscribe(value -> Logger.d(TAG, "set inapps: " + value.toString()));

        // Errors on these purchase/restore streams are ignored

        Rx.subscribe("inAppPurchaseDidComplete")
                .map(data -> ((Map) data).get("value"))
                .cast(Map.class)
                .onErrorResumeNext((Throwable o) -> Observable.empty())
                .subscribe(value -> {
                    Logger.d(TAG, "in-app purchase did complete ");
                    inAppPurchaseDidComplete.onNext(value);
                });

        // Like the other Map channels, a bad event here ends this channel's subscription without
        // any log line, because these chains have no doOnError.
        Rx.subscribe("inAppRestoreDidComplete")
                .map(data -> ((Map) data).get("value"))
                .cast(Map.class)
                .onErrorResumeNext((Throwable o) -> Observable.empty())
                .subscribe(value -> {
                    Logger.d(TAG, "in-app purchase did restore ");
                    inAppRestoreDidComplete.onNext(value);
                });

        Rx.subscribe("subscriptionPurchaseDidComplete")
                .map(data -> ((Map) data).get("value"))
                .cast(Map.class)
                .onErrorResumeNext((Throwable o) -> Observable.empty())
                .subscribe(value -> {
                    Logger.d(TAG, "sub purchase did complete ");
                    subscriptionPurchaseDidComplete.onNext(value);
                });

        Rx.subscribe("subscriptionRestoreDidComplete")
                .map(data -> ((Map) data).get("value"))
                .cast(Map.class)
                .onErrorResumeNext((Throwable o) -> Observable.empty())
                .subscribe(value -> {
                    Logger.d(TAG, "sub purchase did restore ");
                    subscriptionRestoreDidComplete.onNext(value);
                });

        Rx.subscribe("restoreDidFailWithError")
                .map(data -> ((Map) data).get("value"))
                .cast(Map.class)
                .onErrorResumeNext((Throwable o) -> Observable.empty())
                .subscribe(value -> {
                    Logger.d(TAG, "restore failed with error ");
                    restoreDidFailWithError.onNext(value);
                });

        Rx.subscribe("didFailToUpdateInAppsAndSubscriptionsWithError")
                .map(data -> ((Map) data).get("value"))
                .cast(Map.class)
                .onErrorResumeNext((Throwable o) -> Observable.empty())
                .subscribe(value -> {
                    Logger.d(TAG, "did fail to update inapps and subs with error ");
                    didFailToUpdateInAppsAndSubscriptionsWithError.onNext(value);
                });
    }

    /**
     * This getter and the failure getter below are typed as PublishSubject, so callers can also
     * push events into them; the others expose only the Observable view.
     */
    public PublishSubject<List<Map<String, Object>>> getDidUpdateSubscriptions() {
        return didUpdateSubscriptions;
    }

    public PublishSubject<List<Map<String, Object>>> getDidUpdateInApps() {
        return didUpdateInApps;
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

    public PublishSubject<Map<String, Object>> getDidFailToUpdateInAppsAndSubscriptionsWithError() {
        return didFailToUpdateInAppsAndSubscriptionsWithError;
    }

    /**
     * Returns the stored reference from the latest event, so callers see whatever list that event
     * carried.
     */
    public List<Map<String, Object>> getInapps() {
        return inapps;
    }

    public List<Map<String, Object>> getSubscriptions() {
        return subscriptions;
    }

    /**
     * Being synchronized on the class ensures that concurrent first calls construct, and so
     * subscribe to the channels, only once.
     */
    public synchronized static PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }
}

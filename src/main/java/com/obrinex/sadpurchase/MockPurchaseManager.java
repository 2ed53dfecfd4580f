/*
 * Keeps the current in-app and subscription lists and relays purchase and restore events. Each
 * event is published on the Rx bus under a named key and is also passed to each registered
 * MockPurchaseManagerObserver. Purchase and restore requests leave only as Rx publishes. The
 * static block subscribes to those same keys and forwards each request to every observer's should*
 * method, so requests reach observers only through the bus. The lists and the observer set are
 * static, so they are shared no matter how the instance is obtained.
 */
package com.obrinex.sadpurchase;

import android.annotation.SuppressLint;

import com.obrinex.rxbase.Rx;
import com.obrinex.rxbase.Wrapper;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint("CheckResult")
public class MockPurchaseManager extends Wrapper {

    public static final String TAG = "sadpurchase-manager";

    /**
     * LinkedHashSet notifies observers in the order they were added and ignores a second add of
     * the same observer.
     */
    private static final Set<MockPurchaseManagerObserver> observers = new LinkedHashSet<>();

    private static MockPurchaseManager instance = null;

    /**
     * Both lists stay null until the matching setter first receives a non-null list.
     */
    private static List<Map<String,Object>> inAppsArray;
    private static List<Map<String,Object>> subscriptionsArray;

    private MockPurchaseManager() {}

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls cannot create
     * two.
     */
    public synchronized static MockPurchaseManager getInstance() {
        if (instance == null) {
            instance= new MockPurchaseManager();
        }
        return instance;
    }

    public List<Map<String, Object>> getSubscriptionsArray() {
        return subscriptionsArray;
    }

    public List<Map<String, Object>> getInAppsArray() {
        return inAppsArray;
    }

    /**
     * A null list is ignored: the previous list is kept and no notification is sent. Otherwise the
     * Rx publish happens before the direct observer calls.
     */
    public void setSubscriptions(List<Map<String,Object>> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        MockPurchaseManager.subscriptionsArray = subscriptions;

        Rx.publish("didUpdateSubscriptions", "value", subscriptions);

        for (MockPurchaseManagerObserver observer : observers) {
            observer.didUpdateSubscriptions();
        }
    }

    public void setInApps(List<Map<String, Object>> inApps) {
        if (inApps == null) {
            return;
        }
        MockPurchaseManager.inAppsArray = inApps;

        Rx.publish("didUpdateInApps", "value", inApps);

        for (MockPurchaseManagerObserver observer : observers) {
            observer.didUpdateInApps();
        }
    }

    /**
     * Unlike the list setters, there is no null check here, so args is forwarded as given, even if
     * it is null.
     */
    public void setInAppAndSubscriptionError(Map<String, Object> args) {
        //notify RX observers
        Rx.publish("didFailToUpdateInAppsAndSubscriptionsWithError", "value", args);

        //notify observers
        for (MockPurchaseManagerObserver observer : observers) {
            observer.didFailToUpdateInAppsAndSubscriptionsWithError(args);
        }
    }

    public void restorePurchases() {
        // The static subscription on "restorePurchases" ignores the payload and calls
        // shouldRestorePurchases on every observer.
        Rx.publish("restorePurchases", TAG);
    }

    public void purchaseInApp(Map<String, Object> args) {
        // Picked up by the static "purchaseInApp" subscription, which reads the "value" entry of
        // the event and hands it to each observer's shouldPurchaseInApp.
        Rx.publish("purchaseInApp", TAG, args);
    }

    public void purchaseSubscription(Map<String, Object> args) {
        Rx.publish("purchaseSubscription", TAG, args);
    }

    public void handleInAppPurchaseCompletion(Map<String,Object> args) {
        //notify RX observers
        Rx.publish("inAppPurchaseDidComplete", "value", args);

        //notify observers
        for (MockPurchaseManagerObserver observer : observers) {
            observer.inAppPurchaseDidComplete(args);
        }
    }

    public void handleInAppRestoreCompletion(Map<String,Object> args) {
        //notify RX observers
        Rx.publish("inAppRestoreDidComplete", "value", args);

        //notify observers
        for (MockPurchaseManagerObserver observer : observers) {
            observer.inAppRestoreDidComplete(args);
        }
    }

    public void handleSubscriptionPurchaseCompletion(Map<String,Object> args) {
        //notify RX observers
        Rx.publish("subscriptionPurchaseDidComplete", "value", args);

        //notify observers
        for (MockPurchaseManagerObserver observer : observers) {
            observer.subscriptionPurchaseDidComplete(args);
        }
    }

    public void handleSubscriptionRestoreCompletion(Map<String,Object> args) {
        //notify RX observers
        Rx.publish("subscriptionRestoreDidComplete", "value", args);

        //notify observers
        for (MockPurchaseManagerObserver observer : observers) {
            observer.subscriptionRestoreDidComplete(args);
        }
    }

    public void handleRestoreFailedWithError(Map<String, Object> args) {
        //notify RX observers
        Rx.publish("restoreDidFailWithError", "value", args);

        //notify observers
        for (MockPurchaseManagerObserver observer : observers) {
            observer.restoreDidFailWithError(args);
        }
    }

    /**
     * Null is ignored; registration is idempotent because the set drops duplicates.
     */
    public void addObserver(MockPurchaseManagerObserver observer) {
        synchronized (observers) {
            if (observer == null) {
                return;
            }
            observers.add(observer);
        }
    }

    public void removeObserver(MockPurchaseManagerObserver observer) {
        synchronized (observers) {
            if (observer == null) {
                return;
            }
            observers.remove(observer);
        }
    }

    static {
        // Runs once when the class loads, so these subscriptions exist before any instance is
        // created. For each event, every observer is called in order. takeLast(1) then reduces the
        // burst to one item, so the success log fires once per event, and never when there are no
        // observers.
        Rx.subscribe("restorePurchases")
            .flatMap(o -> Observable.fromIterable(observers)
                .doOnNext(MockPurchaseManagerObserver::shouldRestorePurchases)
                .takeLast(1)
            )
            .onErrorResumeNext(e -> {
                // The error is logged and re-emitted, so an exception from any observer ends this
                // subscription and reaches the error consumer below, which throws it. Later
                // restore requests are then not forwarded.
                Logger.e(TAG, "error restorePurchases: " + e.getMessage());
                return Observable.error(e);
            })
            .subscribe(
                wrapper -> Logger.d(TAG, "restorePurchases"),
                error -> {
                    throw new OnErrorNotImplementedException(error);
                }
            );

        // The "value" entry is cast to a raw Map, and the same map instance is passed to every
        // observer.
        Rx.subscribe("purchaseSubscription")
            .map(args -> (Map)args.get("value"))
            .flatMap(args -> Observable.fromIterable(observers)
                .doOnNext(observer -> observer.shouldPurchaseSubscription(args))
                .takeLast(1)
            )
            .doOnError(e -> Logger.e(TAG, "error purchaseSubscription: " + e.getMessage()))
            .onErrorResumeNext((Throwable e) -> Observable.error(e))
            .subscribe(
                wrapper -> Logger.d(TAG, "purchaseSubscription"),
                error -> {
                    // As with restore, an observer failure is logged by doOnError, ends the stream
                    // and is rethrown here.
                    throw new OnErrorNotImplementedException(error);
                }
            );

        // Same pipeline as purchaseSubscription, but it calls shouldPurchaseInApp on each
        // observer.
        Rx.subscribe("purchaseInApp")
            .map(args -> (Map)args.get("value"))
            .flatMap(args -> Observable.fromIterable(observers)
                .doOnNext(observer -> observer.shouldPurchaseInApp(args))
                .takeLast(1)
            )
            .doOnError(e -> Logger.e(TAG, "error purchaseInApp: " + e.getMessage()))
            .onErrorResumeNext((Throwable e) -> Observable.error(e))
            .subscribe(
                wrapper -> Logger.d(TAG, "purchaseInApp"),
                error -> {
                    throw new OnErrorNotImplementedException(error);
                }
            );
    }
}

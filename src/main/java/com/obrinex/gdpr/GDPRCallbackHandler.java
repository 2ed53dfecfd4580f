/*
 * Relays GDPR policy events from the Rx bus to PolicyListener callbacks. A static block subscribes
 * once to the bus topics and pushes each event into a shared BehaviorSubject. subscribeEvent joins
 * every subject with one listener, so the matching callback fires for each later event. It also
 * stores the resulting Disposable under that listener, and unsubscribeEvent disposes it.
 */
package com.obrinex.gdpr;

import android.util.Pair;

import com.obrinex.rxbase.Rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;

public class GDPRCallbackHandler {
    private static String TAG = "eco-gdpr-callback";
    /**
     * These subjects are static and shared by every handler, and fed once, from the bus, however
     * many handlers are made. Each replays its latest value, so a listener that subscribes after
     * an event still receives it once.
     */
    private static BehaviorSubject<String> policyAccepted = BehaviorSubject.create();
    private static BehaviorSubject<String> policyError = BehaviorSubject.create();
    private static BehaviorSubject<String> policyRevoked = BehaviorSubject.create();
    private static BehaviorSubject<Boolean> policyReady = BehaviorSubject.create();
    private static BehaviorSubject<Boolean> policyShown = BehaviorSubject.create();

    /**
     * Kept per handler instance, with one entry per listener. A second subscribeEvent with the
     * same listener replaces the stored Disposable, so unsubscribeEvent then disposes only the
     * newer subscription.
     */
    Map<PolicyListener, Disposable> subscribedListeners = new HashMap<>();

    static {
        // Both accepted topics feed one subject, so onPolicyAccepted receives the bus value from
        // either topic with no mark of which one sent it.
        Observable.merge(Rx.subscribe("policy_accepted", String.class), Rx.subscribe("non_eu_policy_accepted", String.class))
                .doOnNext(o -> policyAccepted.onNext(o))
                .subscribe();

        Rx.subscribe("policy_error", String.class)
                .doOnNext(o -> policyError.onNext(o))
                .subscribe();

        Rx.subscribe("policy_revoked", String.class)
                .doOnNext(o -> policyRevoked.onNext(o))
                .subscribe();

        // Ready and shown carry no typed payload, so whatever the bus sends is dropped and true is
        // stored instead.
        Rx.subscribe("policy_ready")
                .doOnNext(o -> policyReady.onNext(true))
                .subscribe();

        Rx.subscribe("policy_shown")
                .doOnNext(o -> policyShown.onNext(true))
                .subscribe();
    }

    public void subscribeEvent(PolicyListener listener) {
        // Subscribing to all five streams at once replays each subject's stored value straight
        // away. So callbacks for events that came before this call fire on the calling thread
        // before subscribeEvent returns.
        Disposable d = Observable.mergeArray(new ObservableSource[]{
                policyAccepted(listener),
                policyError(listener),
                policyRevoked(listener),
                policyReady(listener),
                policyShown(listener)})
                .subscribe();

        subscribedListeners.put(listener, d);
    }

    private Observable<Pair<String, PolicyListener>> policyAccepted(PolicyListener listener) {
        // Observable.just emits the listener once, and combineLatest keeps that last value. Every
        // later subject value is then paired with the same listener. For example, if "base" was
        // accepted earlier, onPolicyAccepted("base") fires now, and a later "register" fires it
        // again.
        return Observable.combineLatest(policyAccepted, Observable.just(listener), Pair::create)
                .doOnNext(stringPolicyListenerPair -> stringPolicyListenerPair.second.onPolicyAccepted(stringPolicyListenerPair.first));

    }

    private Observable<Pair<String, PolicyListener>> policyError(PolicyListener listener) {
        return Observable.combineLatest(policyError, Observable.just(listener), Pair::create)
                .doOnNext(stringPolicyListenerPair -> stringPolicyListenerPair.second.onPolicyError(stringPolicyListenerPair.first));

    }

    private Observable<Pair<String, PolicyListener>> policyRevoked(PolicyListener listener) {
        return Observable.combineLatest(policyRevoked, Observable.just(listener), Pair::create)
                .doOnNext(stringPolicyListenerPair -> stringPolicyListenerPair.second.onPolicyRevoked(stringPolicyListenerPair.first));

    }

    /**
     * The Boolean is discarded and only the listener is passed on, since onPolicyReady takes no
     * argument.
     */
    private Observable<PolicyListener> policyReady(PolicyListener listener) {
        return Observable.combineLatest(policyReady, Observable.just(listener), (b, l) -> l)
                .doOnNext(PolicyListener::onPolicyReady);
    }

    private Observable<PolicyListener> policyShown(PolicyListener listener) {
        return Observable.combineLatest(policyShown, Observable.just(listener), (b, l) -> l)
                .doOnNext(PolicyListener::onPolicyShown);
    }

    /**
     * A listener that was never subscribed, or was already removed, gives null here, and the call
     * does nothing.
     */
    public void unsubscribeEvent(PolicyListener listener) {
        Disposable d = subscribedListeners.remove(listener);
        if (d != null) {
            d.dispose();
        }
    }
}

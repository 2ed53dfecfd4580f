/*
 * Turns events published on the Rx bus into calls on the registered SAdManagerListener objects.
 * init registers one subscription per event name, and most of them also filter by the message's
 * "ad_kind" entry. Each subscription passes the event map to every listener in the given set, then
 * writes one debug log line for the event. The lambdas hold the set passed to init by reference,
 * so listeners added to that set later are reached by later events.
 */
package com.obrinex.sadmanager;

import android.annotation.SuppressLint;
import android.view.View;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.support.SAdManagerStatus;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CallbackHandler {
    private static String TAG = "eco-callbackhandler";

    private Map<String, Map<String, Object>> readyIdSmartAdWithType;
    private Set<SAdManagerListener> sAdManagerListeners;

    private BehaviorSubject<String> shown = BehaviorSubject.create();
    private BehaviorSubject<String> close = BehaviorSubject.create();
    private BehaviorSubject<String> failedToShown = BehaviorSubject.create();
    private BehaviorSubject<String> ready = BehaviorSubject.create();

    /**
     * Each call registers a fresh group of subscriptions and keeps none of the returned
     * disposables, so calling it twice could notify listeners twice per event.
     */
    @SuppressLint("CheckResult")
    void init(Set<SAdManagerListener> sAdManagerListeners, Map<String, Map<String, Object>> readyIdSmartAdWithType) {
        this.sAdManagerListeners = sAdManagerListeners;

        // takeLast(1) turns the per-listener emissions into one, so three listeners give three
        // callbacks but one log line; an empty listener set gives no callbacks and no log line.
        Rx.subscribe("smart_ad_loaded")
                .filter(m -> "rewarded".equals(((Map) m).get("ad_kind")))
                .flatMap(m -> {
                    // The event map is kept so the final map step can hand it, not the last
                    // listener, to the logging subscriber.
                    Map message = (Map) m;

                    // Listeners are only told about rewarded videos when the ad status allows rewards
                    return Observable.fromIterable(sAdManagerListeners)
                            .filter(ad -> SadManager.getAdStatus().equals(SAdManagerStatus.AllElemets)
                                    || SadManager.getAdStatus().equals(SAdManagerStatus.RewardsOnly)
                                    || SadManager.getAdStatus().equals(SAdManagerStatus.RewardsAndOffers))
                            .doOnNext(SAdManagerListener::rewardedVideoIsReadyToShow)
                            .takeLast(1)
                            .map(s -> message);
                })
                .subscribe(m -> Logger.d(TAG, "rewarded ready:" + ((Map) m).get("banner_id")));

        // A click on a standard banner is reported to listeners as its close button being clicked.
        Rx.subscribe("item_clicked")
                .filter(e -> "standard".equals(((Map) e).get("ad_kind")))
                .flatMap(m -> {
                    Map message = (Map) m;
                    return Observable.fromIterable(sAdManagerListeners)
                            .doOnNext(SAdManagerListener::standardBannerCloseButtonClicked)
                            .takeLast(1)
                            .map(s -> message);
                })
                .subscribe(m -> Logger.d(TAG, "standard banner close button clicked: " + ((Map) m).get("banner_id")));

        // Boolean.TRUE.equals makes a missing or non-Boolean "item_completed" count as not
        // completed, so listeners get false.
        Rx.subscribe("item_closed")
                .filter(e -> "rewarded".equals(((Map) e).get("ad_kind")))
                .flatMap(m -> {
                    Map message = (Map) m;
                    return Observable.fromIterable(sAdManagerListeners)
                            .doOnNext(ad -> ad.rewardedVideoDidDisappear(Boolean.TRUE.equals(message.get("item_completed"))))
                            .takeLast(1)
                            .map(s -> message);
                })
                .subscribe(m -> Logger.d(TAG, "rewarded closed: " + ((Map) m).get("banner_id")));

        // Interstitials and offers share the full-screen callbacks, which tell them apart by the
        // "type" entry cast to String.
        Rx.subscribe("item_closed")
                .filter(e -> (((Map) e).get("ad_kind").equals("interstitial") || ((Map) e).get("ad_kind").equals("offer")))
                .flatMap(m -> {
                    Map message = (Map) m;
                    return Observable.fromIterable(sAdManagerListeners)
                            .doOnNext(l -> l.fullScreenContentDidDisappear((String) message.get("type")))
                            .takeLast(1)
                            .map(s -> message);
                })
                .subscribe(m -> Logger.d(TAG, "interstitial closed: " + ((Map) m).get("banner_id")));

        // For standard banners, closing is only logged; no listener method is called.
        Rx.subscribe("item_closed")
                .filter(e -> "standard".equals(((Map) e).get("ad_kind")))
                .subscribe(m -> Logger.d(TAG, "standard closed: " + ((Map) m).get("banner_id")));

        // Rewarded shows become rewardedVideoWillAppear calls, which take no event data.
        Rx.subscribe("item_shown")
                .filter(e -> "rewarded".equals(((Map) e).get("ad_kind")))
                .flatMap(m -> {
                    Map message = (Map) m;
                    return Observable.fromIterable(sAdManagerListeners)
                            .doOnNext(SAdManagerListener::rewardedVideoWillAppear)
                            .takeLast(1)
                            .map(s -> message);
                })
                .subscribe(m -> Logger.d(TAG, "rewarded shown: " + ((Map) m).get("banner_id")));

        // Mirrors the full-screen close path, passing the same "type" entry to
        // fullScreenContentWillAppear.
        Rx.subscribe("item_shown")
                .filter(e -> (((Map) e).get("ad_kind").equals("interstitial") || ((Map) e).get("ad_kind").equals("offer")))
                .flatMap(m -> {
                    Map message = (Map) m;
                    return Observable.fromIterable(sAdManagerListeners)
                            .doOnNext(l -> l.fullScreenContentWillAppear((String) message.get("type")))
                            .takeLast(1)
                            .map(s -> message);
                })
                .subscribe(m -> Logger.d(TAG, "interstitial shown: " + ((Map) m).get("banner_id")));

        // As with closing, standard shows are only logged.
        Rx.subscribe("item_shown")
                .filter(e -> "standard".equals(((Map) e).get("ad_kind")))
                .subscribe(m -> Logger.d(TAG, "standard shown: " + ((Map) m).get("banner_id")));

        // Rewarded show failures carry no event data to listeners.
        Rx.subscribe("item_failed_to_show")
                .filter(e -> "rewarded".equals(((Map) e).get("ad_kind")))
                .flatMap(m -> {
                    Map message = (Map) m;
                    return Observable.fromIterable(sAdManagerListeners)
                            .doOnNext(SAdManagerListener::rewardedVideoIsFailedToShow)
                            .takeLast(1)
                            .map(s -> message);
                })
                .subscribe(m -> Logger.d(TAG, "rewarded failed shown: " + ((Map) m).get("banner_id")));

        // Failures of interstitials and offers go to contentViewIsFailedToShow with the message's
        // "type".
        Rx.subscribe("item_failed_to_show")
                .filter(e -> (((Map) e).get("ad_kind").equals("interstitial") || ((Map) e).get("ad_kind").equals("offer")))
                .flatMap(m -> {
                    Map message = (Map) m;
                    return Observable.fromIterable(sAdManagerListeners)
                            .doOnNext(l -> l.contentViewIsFailedToShow((String) message.get("type")))
                            .takeLast(1)
                            .map(s -> message);
                })
                .subscribe(m -> Logger.d(TAG, "interstitial failed shown: " + ((Map) m).get("banner_id")));

        // This event has no "ad_kind" filter; the message must carry a View under "view" and a Map
        // under "options", or the casts throw.
        Rx.subscribe("standard_ready_to_show")
                .flatMap(m -> {
                    Map message = (Map) m;
                    return Observable.fromIterable(sAdManagerListeners)
                            .doOnNext(l -> l.standardBannerIsReadyToShow((View) message.get("view"), (Map) message.get("options")))
                            .takeLast(1)
                            .map(s -> message);
                })
                .subscribe(m -> Logger.d(TAG, "standard ready"));


        // This subscription asks for List-typed events and passes the whole list to contentIsReady
        // unchanged; it logs the same text as the standard-ready path.
        Rx.subscribe("banner_space_ready", List.class)
                .flatMap((List e) -> Observable.fromIterable(sAdManagerListeners)
                        .doOnNext(l -> l.contentIsReady(e))
                        .takeLast(1)
                        .map(s -> e))
                .subscribe(m -> Logger.d(TAG, "standard ready"));
    }

}

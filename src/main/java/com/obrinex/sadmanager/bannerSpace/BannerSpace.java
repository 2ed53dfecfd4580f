/*
 * Turns each "banner_space" message into a list of banner entries, each an event key with optional
 * parameters and the content of the item it came from, and then answers matching analytics events
 * with that content. A static subscription, started when the class loads, replaces the shared
 * instance per message, fills its list, starts its analytics listener, publishes the forced queue
 * and then the whole list. When an analytics event's name matches a key, getPreparedBanner picks
 * one entry by comparing parameters, and the pick is published as "banner_space_event".
 */
package com.obrinex.sadmanager.bannerSpace;

import android.annotation.SuppressLint;
import android.util.Pair;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.DictionaryUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("CheckResult")
public class BannerSpace {
    /**
     * Instance built for the latest message; it is replaced, not emptied, each time, and the
     * static pipeline and setQueueBannerSpaceItems read it.
     */
    private static BannerSpace bannerSpace;
    private static String TAG = "eco-banner-space";
    /**
     * Filled only by addBannerSpaceEvents, in item order; that order decides which parameterless
     * entry wins in getPreparedBanner.
     */
    List<BannerSpaceEvent> bannerSpaceEventList = new ArrayList<>();
    /**
     * Kept so the next message can dispose this instance's analytics listener; null until
     * createSubcriberAnalyticsEvent runs.
     */
    Disposable disposableSubscribeAnalyticsEvent;

    static {
        Rx.subscribeOnIo("banner_space", JSONObject.class)
                .doOnNext(s -> Logger.d(TAG, "bannerspace arrived"))
                .doOnNext(s -> {
                    // The old listener must stop before replacement, or it would keep answering
                    // events from the old list.
                    if (bannerSpace != null) {
                        bannerSpace.clearBannerSpace();
                    }
                })
                .doOnNext(s -> {
                    // Replaced even when the message lacks "items", which leaves an empty instance
                    // with no listener.
                    bannerSpace = new BannerSpace();
                })
                .filter(events -> events.has("items"))
                .map(events -> events.optJSONArray("items"))
                .flatMap(bannerItems -> RxUtils.fromJsonArray(bannerItems)
                        .doOnNext(bannerItem -> {
                            // takeLast(1) below turns the whole batch into one emission, so the
                            // later steps run once per message; an empty "items" array emits
                            // nothing and starts no listener or queue.
                            bannerSpace.addBannerSpaceEvents(bannerItem);
                        })
                        .takeLast(1)
                )
                .doOnNext(flowItems -> {
                    bannerSpace.clearBannerSpace();
                })
                .doOnNext(obj -> {
                    bannerSpace.createSubcriberAnalyticsEvent();
                })
                .doOnNext(o -> {
                    setQueueBannerSpaceItems();
                })
                .doOnNext(indexFlowItems -> Rx.publish("banner_space_event_subscriber", TAG, bannerSpace.bannerSpaceEventList))
                .subscribe(allEvents -> {
                            Logger.d(TAG, String.format("banner space update"));
                        }, e -> Logger.e(TAG, "error add bannerSpaceItem to indexFlowItemMap: " + e.getMessage())
                );

    }

    /**
     * Calling it loads the class, which runs the static block and starts listening for messages;
     * later calls add nothing.
     */
    public static void init() {
    }

    @SuppressLint("CheckResult")
    public void createSubcriberAnalyticsEvent() {
        Logger.d(TAG, "createSubcriberAnalyticsEvent");
        disposableSubscribeAnalyticsEvent = Observable.merge(
                Rx.subscribeOnComputation("analytic_system_event"),
                Rx.subscribeOnComputation("analytic_log_event"),
                Rx.subscribeOnComputation("analytic_ad_event"),
                Rx.subscribeOnComputation("analytic_custom_event")
        )
                .observeOn(AndroidSchedulers.mainThread())
                .filter(event -> isListContainsKey(getEventName(event)))
                .map(event->{
                    Map<String, Object> map = new HashMap<>();
                    // Copy of the event's own "map" values, sent back as "parameters"; session
                    // values merged for matching are not included.
                    if (event.get("map") != null | event.get("map") instanceof Map) {
                        map.putAll((Map<String, Object>) event.get("map"));
                    }
                    return Pair.create(getPreparedBanner(event), map);
                })
                // No entry fits the event's parameters: nothing is published for it.
                .filter(bseAndParams -> bseAndParams.first != null)
                .subscribe(bseAndParams -> {
                            Rx.publish(
                                    "banner_space_event",
                                    TAG,
                                    "value", bseAndParams.first.getBannerSpaceContent(),
                                    "event", bseAndParams.first.getEventKey(),
                                    "parameters", bseAndParams.second
                            );
                        },
                        e -> {
                            throw new OnErrorNotImplementedException(e);
                        });

    }

    private void clearBannerSpace() {
        if (disposableSubscribeAnalyticsEvent != null) {
            disposableSubscribeAnalyticsEvent.dispose();
        }
    }

    private void addBannerSpaceEvents(JSONObject bannerspaceItem) {

        // Only items holding both "events" and "content" produce entries.
        Observable.just(bannerspaceItem)
                .filter(bsItem -> bannerspaceItem.has("events"))
                .filter(events -> bannerspaceItem.has("content"))
                .flatMap(events -> createBannersSpaceEvents(events.optJSONArray("events")))
                .doOnNext(bse -> bse.setBannerSpaceContent(bannerspaceItem.optJSONObject("content")))
                .doOnNext(b -> bannerSpaceEventList.add(b))
                .subscribe((bse) -> {
                    Logger.v(TAG, "make event " + bse.getEventKey());
                }, e -> Logger.e(TAG, "error make event: " + e.getMessage()));
    }

    private Observable<BannerSpaceEvent> createBannersSpaceEvents(JSONArray events) {
        return RxUtils
                .fromJsonArray(events)
                .map(event -> RxUtils.parseMapFromJsonObject(event))
                .flatMap(this::getBannerSpaceEvent);
    }

    /**
     * Linear scan; a null event name never matches.
     */
    private boolean isListContainsKey(String keyEvents) {
        for (BannerSpaceEvent bse : bannerSpaceEventList) {
            if (bse.getEventKey().equals(keyEvents)) {
                return true;
            }
        }
        return false;

    }

    /**
     * Among entries with the event's key, the first whose non-empty parameters all agree wins at
     * once; otherwise the last parameterless entry seen is the fallback. Example: entries A {} and
     * B {level:3}; event map {level:3} returns B, {level:4} returns A, and no match returns null.
     */
    private BannerSpaceEvent getPreparedBanner(Map<String, Object> event) throws JSONException {
        Map<String, Object> map = mergeParams(event);

        Logger.d(TAG, "bannerSpaceEventList:" + bannerSpaceEventList.toString());

        BannerSpaceEvent suitableBanner = null;
        for (BannerSpaceEvent bse : bannerSpaceEventList) {
            if (!bse.getEventKey().equals(event.get("event_name"))) {
                continue;
            }
            Map<String, Object> bannerParams = bse.getParameters();
            if (strictCompliance(bannerParams, map)) {
                if (!softCompliance(bannerParams)) {
                    suitableBanner = bse; //текущий баннер совпал со всеми параметрами, остальные баннеры можно не проверять
                }
            }
            // Stop scanning only once an entry with parameters matched; a parameterless pick may
            // still be beaten by a later entry.
            if (suitableBanner != null && !softCompliance(suitableBanner.getParameters())) break;


            if (softCompliance(bannerParams)) {//if banner opens without parameters
                suitableBanner = bse;
            }
        }

        return suitableBanner;
    }

    /**
     * Values from the "SessionManager" object of "sessions_json" are added last, so they overwrite
     * same-named keys from "map".
     */
    private Map<String, Object> mergeParams(Map<String, Object> event) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        if (event.get("map") != null | event.get("map") instanceof Map) {
            map.putAll((Map<String, Object>) event.get("map"));
        }
        if (event.get("sessions_json") != null | event.get("sessions_json") instanceof JSONObject) {
            map.putAll(DictionaryUtils.toMap(((JSONObject) event.get("sessions_json")).optJSONObject("SessionManager")));
        }

        return map;
    }

    /**
     * Keys the event lacks are skipped, so {level:3} also matches an event with no "level";
     * present keys must be equal by equals, so Integer 3 and String "3" differ.
     */
    private boolean strictCompliance(Map<String, Object> bannerParams, Map<String, Object> map) {
        for (Map.Entry<String, Object> element : bannerParams.entrySet()) {
            if (map.containsKey(element.getKey())) {
                if (!map.get(element.getKey()).equals(element.getValue())) return false;
            }
        }
        return true;
    }


    /**
     * True for an entry with no parameters, which makes it a fallback for any event with its key.
     */
    private boolean softCompliance(Map<String, Object> bannerParams) {
        return bannerParams.size() == 0;
    }

    private String getEventName(Map<String, Object> event) {
        return (String) event.get("event_name");

    }

    /**
     * The item stream is subscribed twice and zipped, pairing its first key with its first
     * parameters.
     */
    private Observable<BannerSpaceEvent> getBannerSpaceEvent(Observable<Map<String, Object>> bannerItem) {
        return Observable.zip(
                bannerItem
                        .filter(item -> item.containsKey("key"))
                        .map(item -> item.get("key").toString())
                        .filter(id -> !id.isEmpty())
                        .map(i -> new BannerSpaceEvent(i))
                        .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\n" + "BannerSpaceEvent is not create : key not found or  is empty", null))),
                bannerItem.filter(item -> item.containsKey("parameters"))
                        .map(item -> item.get("parameters"))
                        .cast(JSONObject.class)
                        .defaultIfEmpty(new JSONObject()),
                (bseCreated, params) -> {
                    bseCreated.setParameters(params);
                    return bseCreated;
                }
        );
    }

    /**
     * Collects the content ids of entries whose settings have "forced" true and publishes them as
     * "bannerspace_queue".
     */
    private static void setQueueBannerSpaceItems() {
        Logger.d(TAG, "setQueueBannerSpaceItems");
        Observable.fromIterable(bannerSpace.bannerSpaceEventList)
                .filter(bse -> {
                    // A missing "forced" flag counts as false.
                    return bse.getBannerSpaceContent().settings().optBoolean("forced", false);
                })
                .flatMap(bse -> Observable.fromIterable(bse.getBannerSpaceContent().listContentItems()))
                .map(item -> !item.id().isEmpty() ? item.id() : item.type())
                .distinct()
                .toList()
                .doOnSuccess(p -> Logger.d(TAG, "set queue bse " + p.toString()))
                .subscribe(p -> Rx.publish("bannerspace_queue", TAG, p),
                        e -> Logger.e(TAG, "setQueueBannerSpaceItems error: " + e.getMessage()));
    }


}

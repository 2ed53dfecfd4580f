/*
 * Event bus over the PublishSubject Wrapper.events. Publishers turn an ID, a sender name and a
 * flat list of key/value arguments into one Map. Receivers filter the stream by ID and return the
 * whole map, its VALUE entry cast to a type, or the sender. makeEvent builds the map
 * synchronously, so publish delivers on the caller's thread while publishMainThread hands delivery
 * to the main thread. Subscribers see only events published after they subscribe.
 */
package com.obrinex.rxbase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Pair;

import com.obrinex.utils.Logger;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Rx {

    /**
     * Public string constants for event IDs, field names and values, passed to publish and
     * subscribe. For example, ComponentCallback publishes ANALYTIC_APP_EVENT with EVENT_NAME set
     * to APP_HIDE or APP_VISIBLE.
     */
    public static final String ADS_CLICK = "ads_click";
    public static final String ADS_CLOSE = "ads_close";
    public static final String ADS_SHOW = "ads_show";
    public static final String AD_KIND_FIELD = "ad_kind";
    public static final String ANALYTIC_AD_EVENT = "analytic_ad_event";
    public static final String ANALYTIC_APP_EVENT = "analytic_app_event";
    public static final String ANALYTIC_CUSTOM_EVENT = "analytic_custom_event";
    public static final String ANALYTIC_DATA = "analytic_data";
    public static final String ANALYTIC_INNER_LOG_EVENT = "analytic_inner_log_event";
    public static final String ANALYTIC_LOG_EVENT = "analytic_log_event";
    public static final String ANALYTIC_LOG_TIMED_EVENT = "analytic_log_timed_event";
    public static final String ANALYTIC_REVENUE_LOG_EVENT = "analytic_revenue_log_event";
    public static final String ANALYTIC_SYSTEM_EVENT = "analytic_system_event";
    public static final String APP_HIDE = "app_hide";
    public static final String APP_JSON = "app_json";
    public static final String APP_START = "app_start";
    public static final String APP_VISIBLE = "app_visible";
    public static final String BANNER_ID_FIELD = "banner_id";
    public static final String CARROUSEL_FIELD = "carrousel";
    public static final String DATA_PREFERENCE = "data_preference";
    public static final String FULLSCREEN_FIELD = "fullscreen";
    public static final String GDPR_AUTH = "auth_gdpr";
    public static final String GDPR_SUPPORT = "gdpr_support";
    public static final String GDPR_SUPPORT_CUSTOM_VALUE = "custom";
    public static final String GDPR_SUPPORT_DEFAULT_VALUE = "default";
    public static final String GDPR_SUPPORT_NONE_VALUE = "none";
    /**
     * Map key holding the event id; makeEvent writes it first and subscribeInternal filters on it.
     */
    public static final String ID = "id";
    public static final String INDEX = "index";
    public static final String INTERNET_STATUS_OFF = "internet_status_off";
    public static final String INTERNET_STATUS_ON = "internet_status_on";
    public static final String INTERSTITIAL_FIELD = "interstitial";
    public static final String ITEMS = "items";
    public static final String ITEM_CLICKED = "item_clicked";
    public static final String ITEM_CLOSED = "item_closed";
    public static final String ITEM_COMPLETED = "item_completed";
    public static final String ITEM_FAILED = "item_failed";
    public static final String ITEM_FAILED_TO_SHOW = "item_failed_to_show";
    public static final String ITEM_LOADED = "item_loaded";
    public static final String ITEM_REWARDED = "item_rewarded";
    public static final String ITEM_SHOWN = "item_shown";
    public static final String LAUNCH_SCREEN_FIELD = "launch_screen";
    public static final String MAP = "map";
    public static final String OFFER_FIELD = "offer";
    public static final String ORDER_FIELD = "order";
    public static final String POLICY_ACCEPTED = "policy_accepted";
    public static final String POLICY_CLOSED = "policy_closed";
    public static final String POLICY_NONE = "policy_none";
    public static final String POLICY_READY = "policy_ready";
    public static final String POLICY_REVOKED = "policy_revoked";
    public static final String POLICY_SHOWN = "policy_shown";
    public static final String PRICE_FIELD = "price";
    public static final String PRODUCT_ID_FIELD = "product_id";
    public static final String QUANTITY_FIELD = "quantity";
    public static final String REWARDED_FIELD = "rewarded";
    public static final String SHOW_POLICY_CONTENT_FIELD = "show_policy_content";
    public static final String SHOW_POLICY_CONTENT_LOCAL_FIELD = "show_policy_content_local";
    public static final String SHOW_REGISTER_POLICY_CONTENT_FIELD = "show_register_policy_content";
    public static final String SHOW_REGISTER_POLICY_CONTENT_LOCAL_FIELD = "show_register_policy_content_local";
    public static final String SKIP_FLOW = "skip_flow";
    public static final String SMART_AD_LOADED = "smart_ad_loaded";
    public static final String STANDARD_FIELD = "standard";
    public static final String TYPE_FIELD = "type";
    public static final String UID_KEY = "uid_key";
    /**
     * Map key for a lone trailing body argument; subscribeValue reads it.
     */
    public static final String VALUE = "value";

    private static final String TAG = "Rx-base";


    /**
     * Map key for the publisher name passed as sender.
     */
    public static final String SENDER = "sender";

    public static final String EVENT_NAME = "event_name";

    public static final String APP_CONFIG_JSON = "app_config_json";
    public static final String DEFAULT_STORAGE_CONFIG_JSON = "default_storage_config_json";


    //region internals

    private static <T> Observable<T> subscribeValue(PublishSubject<Map<String, Object>> subject, String id, Class<T> clazz) {

        // Every event with this ID must carry a VALUE entry of type T. A missing entry makes map
        // yield null and a wrong type fails the cast; either error ends this subscriber's stream.
        return subscribeInternal(subject, id)
                .map(stringObjectMap -> stringObjectMap.get(VALUE))
                .cast(clazz);
    }

    private static Observable<Map<String, Object>> subscribeInternal(PublishSubject<Map<String, Object>> subject, String id) {

        // Every published event passes through every filter, so an event whose ID is null makes
        // equals throw. The subscription is attached within subscribe, on the caller's thread, so
        // an event published right after it is delivered.
        return subject
                .filter(stringObjectMap -> stringObjectMap.get(ID).equals(id))
                .toFlowable(BackpressureStrategy.BUFFER) //а сразу биндим подписку к BackpressureStrategy
                .toObservable();
    }
//endregion

    //region Receivers рецепты подписки на события без подписки на Wrapper.events:PublishSubject и возврат к значениям value

    public static <T> Observable<T> subscribe(String id, Class<T> clazz) {

        // Filtering runs on the publishing thread, and observeOn then moves delivery to the main
        // thread. Handlers therefore run asynchronously there, even for events published on the
        // main thread.
        return subscribeValue(Wrapper.events, id, clazz)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Map<String, Object>> subscribe(String id) {

        return subscribeInternal(Wrapper.events, id)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Map<String, Object>> subscribeOnIo(String id) {

        return subscribeInternal(Wrapper.events, id)
                .observeOn(Schedulers.io());
    }

    public static <T> Observable<T> subscribeOnIo(String id, Class<T> clazz) {

        return subscribeValue(Wrapper.events, id, clazz)
                .observeOn(Schedulers.io());
    }

    public static Observable<Map<String, Object>> subscribeOnComputation(String id) {

        return subscribeInternal(Wrapper.events, id)
                .observeOn(Schedulers.computation());
    }

    public static <T> Observable<T> subscribeOnComputation(String id, Class<T> clazz) {

        return subscribeValue(Wrapper.events, id, clazz)
                .observeOn(Schedulers.computation());
    }

    public static Observable<Activity> subscribeToLifecycle(String id) {

        // Expects events whose VALUE is an Activity, as produced by publish(id, sender, activity).
        return subscribeValue(Wrapper.events, id, Activity.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<String> subscribePublisher(String id) {

        // Returns only the sender name of each matching event and drops its body.
        return subscribeInternal(Wrapper.events, id)
                .map(stringObjectMap -> stringObjectMap.get(SENDER))
                .cast(String.class)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Pair<String, Map<String, Object>>> subscribePublisherWithMap(String id) {

        return subscribeInternal(Wrapper.events, id)
                .map(stringObjectMap -> {

                    // The published map is shared by every subscriber of the bus, so it is copied
                    // before ID and SENDER are removed. For {id: x, sender: s, k: 1} this yields
                    // Pair(s, {k: 1}), in HashMap order rather than publishing order.
                    String sender = (String) stringObjectMap.get(SENDER);
                    Map<String, Object> newMap = new HashMap<>();
                    newMap.putAll(stringObjectMap);
                    newMap.remove(SENDER);
                    newMap.remove(ID);

                    return Pair.create(sender, newMap);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
//endregion

//region Publishers - рецепты пакетной публикации события в Wrapper.events:PublishSubject с неявным созданием Map

    private static Observable<Map<String, Object>> makeEvent(String id, String sender, Object... body) {

        // Builds one-entry maps for ID, SENDER and each body chunk, collects them with toList and
        // merges them in order into a LinkedHashMap, so a body key equal to id or sender
        // overwrites that entry. buffer(2) reads the body as key then value, and an odd last
        // element is stored under VALUE. Body ("k", 5, obj) gives {id, sender, k: 5, value: obj},
        // and an empty body gives only id and sender. A key that is not a String fails the cast.
        return Observable.just(Collections.<String, Object>singletonMap(ID, id))
                .concatWith(Observable.just(Collections.singletonMap(SENDER, sender)))
                .concatWith(Observable.fromArray(body)
                        .doOnError(e -> Logger.e(TAG, makeEventExceptionReport(id, sender, body), e))
                        .onErrorReturn(o -> o)
                        .buffer(2)
                        .map(item ->
                                Collections.singletonMap(item.size() == 1 ? VALUE : (String) item.get(0),
                                        item.size() == 1 ? item.get(0) : item.get(1))))
                .toList()
                .toObservable()
                .concatMap(maps -> Observable.just(new LinkedHashMap<String, Object>()).concatMap(map -> Observable.fromIterable(maps).doOnNext(map::putAll).takeLast(1).map(map1 -> map)));
    }


    /**
     * Lists the body and finds its first null: at an even index it is a key, and at an odd index
     * it is a value, named by the key just before it. For body ("a", null) the null is at 1,
     * giving "Value for key 'a' is null:"; for (null, 1) it is at 0, giving "Keyname is null:".
     */
    private static String makeEventExceptionReport(String id, String sender, Object[] body) {

        String params = "[";
        int index = -1;

        for (int i = 0; i < body.length; i++) {

            if (body[i] == null && index == -1) {
                index = i;
            }

            params = params + body[i];

            if (i != body.length - 1) {
                params += ",";
            }
        }
        params = params + "]";

        return index % 2 == 0 ? "makeEvent(" + id + "," + sender + "," + params + "):\n" + "Keyname is null:" :
                "makeEvent(" + id + "," + sender + "," + params + "):\n" + "Value for key '" + body[index - 1] + "' is null:";

    }

    @SuppressLint("CheckResult")
    public static void publish(String id, String sender, Object... body) {

        // No scheduler is involved, so the event reaches every bus subscriber synchronously on the
        // caller's thread before publish returns. Subscribers that use observeOn receive it later
        // on their own scheduler.
        makeEvent(id, sender, body).subscribe(Wrapper.events::onNext);
    }


    public static void publishMainThread(String id, String sender, Object... body) {

        // Only the onNext into Wrapper.events moves to the main thread; the map is still built on
        // the caller's thread.
        makeEvent(id, sender, body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Wrapper.events::onNext);
    }
//endregion


}

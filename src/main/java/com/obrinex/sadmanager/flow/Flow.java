/*
 * Runs a looping sequence of flow items that is rebuilt from each config. A static initializer
 * zips the flow, banner_space and content_global_settings configs, parses the flow's items into a
 * sorted index map, and pushes the first entry into flowItemBehaviorSubject. Each push drives two
 * chains: AdItems only publish their content, while DelayItems also start timerHandler, whose
 * timer emissions step the flow to the next key, wrapping to the first. The timer pauses on
 * background and resumes with the seconds already counted, can be held by a flow_force event until
 * item_closed, and after a config change during a forced flow restarts from the new map.
 */
package com.obrinex.sadmanager.flow;

import android.annotation.SuppressLint;

import com.obrinex.rxbase.ComponentCallback;
import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.base.IContentItem;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The ignored-result lint check is silenced because every subscription here is made for the life
 * of the class and its Disposable is never stored.
 */
@SuppressLint("CheckResult")
public class Flow {

    /**
     * Replays its latest value, so a timer started while this is already true is cut off at once;
     * onBackground sets it true and the foreground branch of timerHandler sets it false.
     */
    private static final BehaviorSubject<Boolean> timerOnBackground = BehaviorSubject.createDefault(false);
    /**
     * True from a flow_force event until the next item_closed or policy_closed; while true, min
     * and max timers are cut off and a config change ends the whole timer.
     */
    private static final BehaviorSubject<Boolean> timerOnFlowForce = BehaviorSubject.createDefault(false);
    /**
     * Fired when a config change ends a forced timer; its subscriber waits for the next map, takes
     * the current item from it and pushes it on the next item_closed, unless another config change
     * comes first.
     */
    private static final PublishSubject<Boolean> timerContinueAfterConfigChange = PublishSubject.create();
    /**
     * Emits isFirstConfig for each config after the map is reset and before it is refilled; the
     * subscriber at the top of the static block runs first and updates isFirstConfig.
     */
    public static PublishSubject<Boolean> onConfigChange = PublishSubject.create();
    /**
     * Ends up true only for the first config: as isConfigOdd goes true, false, true, the updates
     * give true && true = true, then true && false = false, and false from then on.
     */
    public static boolean isFirstConfig = true;
    /**
     * Swapped for a new empty map on every config and read from other threads; keys are item
     * indexes, kept sorted so higherEntry and firstEntry give the next item with wrap-around.
     */
    private static volatile ConcurrentSkipListMap<Integer, FlowItem> indexFlowItemMap;
    private static boolean isConfigOdd;
    private static String TAG = "eco-flow";
    private static Observable<Long> minTimer;
    private static Observable<Long> maxTimer;
    /**
     * Set to the first key after each build and not moved as the flow advances.
     */
    private static BehaviorSubject<Integer> currentIndex = BehaviorSubject.create();
    /**
     * Holds the current flow item; the delay chain pushes back into it to advance.
     */
    private static BehaviorSubject<FlowItem> flowItemBehaviorSubject = BehaviorSubject.create();
    /**
     * Start time and stop time in milliseconds and seconds already counted for the running timer,
     * combined on foreground to find how far it got.
     */
    private static BehaviorSubject<Long> startTimerBehaviourSubject = BehaviorSubject.create();
    private static BehaviorSubject<Long> stopTimerBehaviourSubject = BehaviorSubject.create();
    private static BehaviorSubject<Long> timePassedBehaviourSubject = BehaviorSubject.create();
    private static PublishSubject<Boolean> onItemMapReady = PublishSubject.create();
    /**
     * Set for every config and cleared by the first DelayItem pushed afterwards, so
     * first_item_from_new_config is published once per config.
     */
    private static boolean isFirstAdItem;

    static {
        onConfigChange.subscribe(configChange -> isFirstConfig = configChange && isConfigOdd);

        // zip pairs the nth emission of each config, so a rebuild starts only once all three have
        // a new value. Per config the chain toggles isConfigOdd, swaps in an empty map, announces
        // the change, then stores items one by one; takeLast(1) lets pruning and publishing run
        // once, after the last item. A config without items, or with an empty array, leaves the
        // map empty and publishes nothing; an item that fails to parse ends this subscription, and
        // the error handler only logs it.
        Observable.zip(
                        Rx.subscribeOnIo("flow", JSONObject.class),
                        Rx.subscribeOnIo("banner_space", JSONObject.class),
                        Rx.subscribeOnIo("content_global_settings", JSONObject.class),
                        (flow, bannerSpace, globalSettings) -> {
                            // Only delay entries with a time_interval object reach
                            // setDefaultTimeInterval; without an items key the default stays as it
                            // was.
                            if (globalSettings.has("items")) {
                                RxUtils.fromJsonArray(globalSettings.optJSONArray("items"))
                                        .filter(jsonObject -> jsonObject.optString("type").equals("delay"))
                                        .filter(jsonObject -> jsonObject.optJSONObject("time_interval") != null)
                                        .subscribe(jsonObject -> DelayItem.setDefaultTimeInterval(jsonObject.optJSONObject("time_interval")));
                            }
                            isFirstAdItem = true;
                            return flow;
                        })
                .doOnNext(jsonObject -> isConfigOdd = !isConfigOdd)
                .doOnNext(jsonObject -> indexFlowItemMap = new ConcurrentSkipListMap<>())
                .doOnNext(jsonObject -> onConfigChange.onNext(isFirstConfig))
                .filter(jsonObject -> jsonObject.has("items"))
                .map(jsonObject -> jsonObject.getJSONArray("items"))
                .concatMap(jsonArray -> fromJsonArray(jsonArray)
                        .concatMap(jsonObject -> createArrayFlowItem(jsonObject))
                        .observeOn(Schedulers.computation())
                        .doOnNext(flowItem -> indexFlowItemMap.put(flowItem.getIndex(), flowItem))
                        .takeLast(1)
                        .doOnNext(flowItem -> {
                            // Later configs drop the head of the map: keys 0 up to the first entry
                            // whose first content item is a launch_screen, or only key 0 if there
                            // is none. For keys 0 to 3 with a launch_screen at 2, keys 0 to 2 go
                            // and the flow starts at 3.
                            if (!isFirstConfig) {
                                boolean isContainSplashScreenFirst = false;
                                for (Map.Entry<Integer, FlowItem> entry : indexFlowItemMap.entrySet()) {
                                    if (entry.getValue().getAllItems().get(0).type().equals("launch_screen")) {
                                        for (int i = 0; i <= entry.getKey(); i++) {
                                            indexFlowItemMap.remove(i);
                                        }
                                        isContainSplashScreenFirst = true;
                                        // Breaking right after removing entries stops at the first
                                        // launch_screen key, so later ones remove nothing more.
                                        break;
                                    }
                                }
                                if (!isContainSplashScreenFirst) {
                                    indexFlowItemMap.remove(0);
                                }
                            }
                        })
                        .doOnNext(flowItem -> setQueueSmartAdsItems())
                        .doOnNext(flowItem -> currentIndex.onNext(indexFlowItemMap.firstEntry().getKey()))
                        .doOnNext(flowItem -> onItemMapReady.onNext(true))
                        .doOnNext(flowItem -> flowItemBehaviorSubject.onNext(indexFlowItemMap.get(currentIndex.getValue())))
                )
                .subscribe(flowItem -> Logger.d(TAG, String.format("indexFlowItemMap contains %s elements", indexFlowItemMap.size())),
                        error -> Logger.e(TAG, "error add FlowItem to indexFlowItemMap: " + error.getMessage()));

        // switchMap restarts the timer whenever a new DelayItem is pushed. Each timer value
        // removes the current item if it is a fixed_item and pushes the next key. Because AdItems
        // are filtered out before switchMap, a min timer that steps onto an AdItem leaves its max
        // timer running, and that max emission then steps past the AdItem.
        flowItemBehaviorSubject
                .filter(flowItem -> flowItem instanceof DelayItem)
                .cast(DelayItem.class)
                .doOnNext(flowItem -> publishAccessibleObject(flowItem.getAllItems()))
                .doOnNext(flowItem -> {
                    if (isFirstAdItem) {
                        Rx.publish("first_item_from_new_config", TAG, flowItem);
                        isFirstAdItem = false;
                    }
                })
                .switchMap(flowItem -> timerHandler(flowItem, 0))
                .doOnNext(aLong -> Logger.d(TAG, "delay item:" + aLong + ",isFirst:" + isFirstConfig))
                .doOnNext(aLong -> removeCurentFixedItemFlow(flowItemBehaviorSubject.getValue().getIndex()))
                .map(aLong -> getNextItemFlow(flowItemBehaviorSubject.getValue().getIndex()))
                .doOnNext(flowItem -> flowItemBehaviorSubject.onNext(flowItem))
                .subscribe();

        // This chain only publishes AdItem content and never advances the flow.
        flowItemBehaviorSubject
                .filter(flowItem -> flowItem instanceof AdItem)
                .cast(AdItem.class)
                .doOnNext(adItem -> publishAccessibleObject(adItem.getAllItems()))
                .subscribe();

        //stop timer
        ComponentCallback.onBackground
                .doOnNext(activity -> timerOnBackground.onNext(true))
                .subscribe();

        Rx.subscribe("item_closed")
                .mergeWith(Rx.subscribe("policy_closed"))
                .doOnNext(o -> timerOnFlowForce.onNext(false))
                .subscribe();

        //for start timer ad on config change
        // Waits for the map of the config that stopped the timer, not for one an earlier config
        // left ready.
        timerContinueAfterConfigChange
                .switchMap(aBoolean -> onItemMapReady.take(1).map(flag1 -> aBoolean))
                .doOnNext(aBoolean -> Logger.d(TAG, "started timerContinueAfterConfigChange"))
                .map(aBoolean -> indexFlowItemMap.get(currentIndex.getValue()))
                .switchMap(x -> Rx.subscribe("item_closed")
                        .take(1)
                        .takeUntil(onConfigChange)
                        .doOnNext(event -> flowItemBehaviorSubject.onNext(x))
                )
                .doOnNext(event -> Logger.d(TAG, "stopped timerContinueAfterConfigChange"))
                .subscribe();
    }

    /**
     * Calling this loads the class, which runs the static block that wires every subscription; the
     * method itself only logs.
     */
    public static void init() {
        Logger.d(TAG, "init");
    }

    /**
     * Publishes as flow_queue the id of each content item in the AdItems, in key order, using the
     * type when the id is empty; an empty map publishes an empty list.
     */
    private static void setQueueSmartAdsItems() {
        Logger.d(TAG, "setQueueSmartAdsItems");
        Observable.fromIterable(indexFlowItemMap.entrySet())
                .map(Map.Entry::getValue)
                .filter(flowItem -> flowItem instanceof AdItem)
                .cast(AdItem.class)
                .flatMap(adItem -> Observable.fromIterable(adItem.getAllItems()))
                .map(iContentItem -> iContentItem.id().isEmpty() ? iContentItem.type() : iContentItem.id())
                .toList()
                .doOnSuccess(strings -> Logger.d(TAG, "set queue smartAds " + strings.toString()))
                .subscribe(strings -> Rx.publish("flow_queue", TAG, strings),
                        error -> Logger.e(TAG, "setQueueSmartAdsItems error: " + error.getMessage()));
    }

    /**
     * Starts a timer for one DelayItem with timePassed seconds already counted, so each interval
     * is shortened by that much. It emits once for min and once for max, or 0 per item_closed
     * after flow_force false.
     */
    private static Observable<Long> timerHandler(final DelayItem delayItem, long timePassed) {
        String timerTag = TAG + "-timer";
        timePassedBehaviourSubject.onNext(timePassed);
        startTimerBehaviourSubject.onNext(Calendar.getInstance().getTimeInMillis());
        Logger.d(timerTag, "started");

        // With min 30 and 12 seconds passed the wait is 18 seconds; below zero there is no min
        // emission.
        Observable<Long> min = getMinTimer(delayItem.getMinTimeInterval() - timePassed)
                .doOnNext(aLong -> Logger.d(timerTag, "min completed"));

        // When max fires, skip_flow carries the id of the next item, wrapping to the lowest key.
        Observable<Long> max = getMaxTimer(delayItem.getMaxTimeInterval() - timePassed)
                .doOnNext(aLong -> Rx.publish("skip_flow", TAG, "map", new HashMap<String, String>() {{
                    Map.Entry<Integer, FlowItem> nextFlowItem = indexFlowItemMap.higherEntry(delayItem.getIndex());
                    if (nextFlowItem == null) {
                        nextFlowItem = indexFlowItemMap.firstEntry();
                    }
                    put("id", nextFlowItem.getValue().getId());
                }}))
                .doOnNext(aLong -> Logger.d(timerTag, "max completed"));

        // Min and max stop on flow_force or on background, which stores the stop time. Foreground
        // combines stop, start and passed time: started at 0 s, stopped at 12.5 s, 0 passed gives
        // 12500/1000 + 0 = 12 with long division, and timerHandler restarts with 12. A foreground
        // before any stop is recorded is dropped, since combineLatest needs all three values.
        return Observable.merge(
                        Observable.merge(min, max)
                                .takeUntil(timerOnFlowForce.filter(flag -> flag).doOnNext(aBoolean -> Logger.d(TAG, "flow force")))
                                .takeUntil(timerOnBackground
                                        .filter(aBoolean -> aBoolean)
                                        .map(aBoolean -> Calendar.getInstance().getTimeInMillis())
                                        .doOnNext(aLong -> Logger.d(timerTag, "stopped"))
                                        .doOnNext(aLong -> stopTimerBehaviourSubject.onNext(aLong))),
                        ComponentCallback.onForeground
                                .doOnNext(activity -> timerOnBackground.onNext(false))
                                .doOnNext(activity -> Logger.d(TAG, "timerOnBackground false"))
                                .withLatestFrom(
                                        Observable.combineLatest(stopTimerBehaviourSubject,
                                                startTimerBehaviourSubject,
                                                timePassedBehaviourSubject,
                                                (t1, t2, timePassed1) -> (t1 - t2) / 1000 + timePassed1),
                                        (activity, aLong) -> aLong)
                                .doOnNext(aLong -> Logger.d(timerTag, "result:" + aLong))
                                .switchMap(aLong -> timerHandler(delayItem, aLong)),
                        Rx.subscribe("flow_force", Boolean.class)
                                .doOnNext(aBoolean -> timerOnFlowForce.onNext(true))
                                .switchMap(aBoolean -> ruleNextItem(aBoolean, delayItem))
                                .doOnNext(aLong -> Logger.d(timerTag, "closed:" + aLong)))
                .takeUntil(onConfigChange
                        .filter(aBoolean -> timerOnFlowForce.getValue())
                        .doOnNext(aBoolean -> Logger.d(timerTag, "onConfigChange timer stop"))
                        .doOnNext(aBoolean -> timerContinueAfterConfigChange.onNext(true)));
    }

    /**
     * flow_force has already set timerOnFlowForce true for either flag. With true, the first
     * item_closed before a config change pushes the same item again, restarting its timer through
     * switchMap, and emits nothing; with false, each item_closed emits 0 and advances the flow.
     */
    private static Observable<Long> ruleNextItem(Boolean flag, FlowItem item) {
        if (flag) {
            return Rx.subscribe("item_closed")
                    .takeUntil(onConfigChange)
                    .doOnNext(event -> flowItemBehaviorSubject.onNext(item))
                    .switchMap(event -> Observable.empty());
        } else {
            return Rx.subscribe("item_closed")
                    .map(event -> 0L);
        }
    }

    /**
     * ceilingEntry plus the key check acts as an exact lookup; getNextItemFlow still finds the
     * successor afterwards, as higherEntry needs no entry at the given key.
     */
    private static void removeCurentFixedItemFlow(int index) {
        Map.Entry<Integer, FlowItem> entry = indexFlowItemMap.ceilingEntry(index);
        if (entry != null && entry.getKey().equals(index) && entry.getValue().getFlowType().equals("fixed_item")) {
            indexFlowItemMap.remove(index);
            Logger.v(TAG, "removed flow item with index = " + index);
        }
    }

    /**
     * Zero or less gives an empty stream, so a max already reached never fires.
     */
    private static Observable<Long> getMaxTimer(long interval) {
        maxTimer = null;
        return interval > 0 ? Observable.timer(interval, TimeUnit.SECONDS) : Observable.empty();
    }

    private static Observable<Long> getMinTimer(long interval) {
        minTimer = null;
        // Unlike max, zero still fires at once; only a negative interval gives no emission.
        return interval >= 0 ? Observable.timer(interval, TimeUnit.SECONDS) : Observable.empty();
    }

    /**
     * Strictly higher key, wrapping after the last: for keys 1, 3, 5, index 5 gives 1 and index 2
     * gives 3.
     */
    private static FlowItem getNextItemFlow(int prevIndex) {
        Map.Entry<Integer, FlowItem> nextItem = indexFlowItemMap.higherEntry(prevIndex);
        if (nextItem == null) {
            nextItem = indexFlowItemMap.firstEntry();
        }
        Logger.v(TAG, "Next flowItem with index = " + nextItem.getValue().getIndex());
        return nextItem.getValue();
    }

    private static void publishAccessibleObject(List<IContentItem> iContentItems) {
        // blockingGet returns at once here because the source is an in-memory list.
        Logger.d(TAG, "publishAccessibleObject1:" + Observable.fromIterable(iContentItems).map(iContentItem -> iContentItem.id().isEmpty() ? iContentItem.type() : iContentItem.id()).toList().map(list -> list.toString()).blockingGet());
        Rx.publish("current_flow_items", TAG, iContentItems);
        Logger.d(TAG, "publishAccessibleObject2:" + Observable.fromIterable(iContentItems).map(iContentItem -> iContentItem.id().isEmpty() ? iContentItem.type() : iContentItem.id()).toList().map(list -> list.toString()).blockingGet());
    }

    /**
     * Emits the objects at indexes 0 to length-1 in order; an empty array completes at once.
     */
    private static Observable<JSONObject> fromJsonArray(JSONArray itemsJson) {
        return Observable.range(0, itemsJson.length())
                .map(index -> itemsJson.getJSONObject(index));
    }

    /**
     * The key check errors only when none of index, content, flow_type and id is present;
     * otherwise a missing content, flow_type or index fails at its get call. Any delay entry in
     * content items makes a DelayItem, else an AdItem; every error is rethrown as a
     * RuntimeException.
     */
    private static Observable<FlowItem> createArrayFlowItem(JSONObject contentItemJson) {
        return Observable.just("index", "content", "flow_type", "id")
                .filter(contentItemJson::has)
                .switchIfEmpty(Observable.error(new RuntimeException("key for flowitem not found")))
                .takeLast(1)
                .flatMap(s -> isDelayType(contentItemJson.getJSONObject("content").optJSONArray("items")))
                .filter(isDelay -> isDelay)
                .map(isDelay -> new DelayItem(contentItemJson.optString("id")))
                .map(flowItem -> (FlowItem) flowItem)
                .defaultIfEmpty(new AdItem(contentItemJson.optString("id")))
                .doOnNext(flowItem -> flowItem.setFlowType(contentItemJson.getString("flow_type")))
                .doOnNext(flowItem -> flowItem.setIndex(contentItemJson.getInt("index")))
                .doOnNext(flowItem -> flowItem.setContent(contentItemJson.getJSONObject("content")))
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(new RuntimeException("error parsing item flow: " + throwable.getMessage()))
                );
    }

    /**
     * Emits exactly one Boolean: groupBy yields each key once, so for [ad, delay, ad] the keys are
     * false then true, and the filter keeps true. A missing items array counts as no delay.
     */
    private static Observable<Boolean> isDelayType(final JSONArray jsonArray) {
        if (jsonArray == null) return Observable.just(false);
        return fromJsonArray(jsonArray)
                .groupBy(itemJson -> itemJson.has("type") && itemJson.optString("type").equals("delay"))
                .map(GroupedObservable::getKey)
                .filter(aBoolean -> aBoolean)
                .defaultIfEmpty(false);
    }
}

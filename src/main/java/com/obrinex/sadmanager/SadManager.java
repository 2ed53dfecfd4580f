/*
 * Decides which ad content to show when a banner-space event arrives, and keeps the shared state
 * that decision needs. All of it is wired once in the static initializer over topics of the Rx
 * event bus. Loaded smart ads enter a ready map held by contentAvailableHandler. A banner-space
 * event is checked against that map and the current flow items, and the ready items go to one of
 * two subjects chosen by ad kind. The non-standard pipeline merges settings, picks one item by
 * order weight and publishes show_<id>, gated by an interstitial flag that item_shown, item_closed
 * and item_failed toggle; the standard pipeline publishes prepare_<id> and waits for a view
 * instead. A separate pipeline recomputes which subscribed banner spaces have ready content,
 * storing the result for isContentReadyForEventWithName, and the ad status is restored from
 * preferences on the first created activity and saved on each change.
 */
package com.obrinex.sadmanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obrinex.preferences.PreferenceStorage;
import com.obrinex.rxbase.ActivityCallback;
import com.obrinex.rxbase.Rx;
import com.obrinex.rxbase.Wrapper;
import com.obrinex.sadmanager.banner.StandardBannerHandler;
import com.obrinex.sadmanager.base.IBannerSpace;
import com.obrinex.sadmanager.base.IBannerSpaceContent;
import com.obrinex.sadmanager.base.IContentItem;
import com.obrinex.sadmanager.flow.Flow;
import com.obrinex.sadmanager.support.RandomContentItem;
import com.obrinex.sadmanager.support.SAdManagerStatus;
import com.obrinex.utils.DictionaryUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("CheckResult")
public class SadManager extends Wrapper {
    /**
     * Log tag, also passed as the sender argument of every Rx.publish made here.
     */
    private static String TAG = "eco-sad-manager";

    public final static String POSITION = "position";
    public final static String TEXT_COLOR_OF_NUMBER = "text_color_of_number";
    public final static String COLOR_OF_TIMER_LINE = "color_of_timer_line";
    public final static String INDENT_FROM_EDGE_OF_TIMER_LINE = "indent_from_edge_of_timer_line";
    public final static String BACKGROUND_COLOR = "background_color";
    public final static String WIDTH_OF_TIMER_LINE = "width_of_timer_line";
    public final static String DURATION_TIME = "duration_time";
    public final static String IMAGE = "image";

    /**
     * Topic on which the non-standard pipeline publishes the request's "forced" flag before
     * choosing an item.
     */
    public final static String FLOW = "flow";
    public final static String FLOW_FORCE = "flow_force";
    public final static String CONFIG_WILL_NOT_ARRIVE = "config_will_not_arrive";
    /**
     * Topic whose list payload rebuilds the ready map when paired with a non-first config change.
     */
    public static final String FIRST_CONTENT_LOADED = "first_content_loaded";
    public static final String IS_ACTIVE = "is_active";
    public static final String SMARTADS = "smartads";
    public static final String SMARTADS_BEHAVIOUR = "smartads_behaviour";

    public static final String FIRST_ITEM_FROM_NEW_CONFIG = "first_item_from_new_config";
    public final static String FIXED_ITEM = "fixed_item";
    public final static String CONTENT_GLOBAL_SETTINGS = "content_global_settings";
    public final static String RELOAD_STANDARD = "reload_standard";
    /**
     * Topic published with the chosen standard item's nested options and the view that reported
     * view_ready.
     */
    public final static String STANDARD_READY_TO_SHOW = "standard_ready_to_show";


    public final static String BANNER_SPACE = "banner_space";
    /**
     * Topic carrying the current list of flow items, read by the event, readiness and re-publish
     * pipelines.
     */
    public final static String CURRENT_FLOW_ITEMS = "current_flow_items";
    /**
     * Topic on which the list of ready {eventKey: parameters} maps is published after each change.
     */
    public final static String BANNER_SPACE_READY = "banner_space_ready";
    public final static String BANNER_SPACE_EVENT = "banner_space_event";
    /**
     * Topic carrying the list of subscribed banner spaces whose readiness is recomputed.
     */
    public static final String BANNER_SPACE_EVENT_SUBSCRIBER = "banner_space_event_subscriber";

    /**
     * Show requests for non-standard content: the ready items plus the banner space's settings
     * JSON, fed by showByAdKind and consumed by the pipeline built in the static block.
     */
    private static BehaviorSubject<Pair<List<IContentItem>, JSONObject>> shownBehaviorSubject = BehaviorSubject.create();
    /**
     * Same request shape as shownBehaviorSubject, but for items whose first entry has ad_kind
     * "standard".
     */
    private static BehaviorSubject<Pair<List<IContentItem>, JSONObject>> shownStandardBehaviorSubject = BehaviorSubject.create();
    private static PublishSubject<Pair<List<IContentItem>, JSONObject>> shownContent = PublishSubject.create();
    /**
     * Starts true so non-standard content can show before any item event; set false while a
     * non-standard item is shown and true again once it closes or fails.
     */
    private static BehaviorSubject<Boolean> interstitialStatusShow = BehaviorSubject.createDefault(true);
    /**
     * Created without a value, so getAdStatus returns null until setAdStatus runs, normally from
     * the stored preference when the first activity is created.
     */
    private static BehaviorSubject<SAdManagerStatus> adStatus = BehaviorSubject.create();
    /**
     * Insertion-ordered set, so listeners keep the order they were added and a second add of the
     * same listener changes nothing.
     */
    private static Set<SAdManagerListener> sAdManagerListeners = new LinkedHashSet<>();
    /**
     * Holds the latest ready {eventKey: parameters} maps; the readiness pipeline replaces its
     * contents and isContentReadyForEventWithName reads it, possibly from another thread.
     */
    private static Queue<Map<String, Map<String, Object>>> readyBannerSpaceQueue = new ConcurrentLinkedQueue<>();

    private static ContentAvailableHandler contentAvailableHandler;
    private static StandardBannerHandler standardBannerManager;
    private static CallbackHandler callbackHandler;


    static {
        // Order matters here: callbackHandler.init receives the listener set and the handler's
        // ready map, so contentAvailableHandler must exist before that call.
        GDPR.init();
        ContentManager.init();
        contentAvailableHandler = new ContentAvailableHandler();
        standardBannerManager = StandardBannerHandler.create();
        callbackHandler = new CallbackHandler();
        callbackHandler.init(sAdManagerListeners, contentAvailableHandler.getReadyIdSmartAdWithType());

        // Each loaded smart-ad map is added to the ready map that later show checks read. Throwing
        // from the error callback hands the failure to RxJavaPlugins.onError instead of dropping
        // it.
        Rx.subscribeOnComputation("smart_ad_loaded")
                .doOnNext(map -> contentAvailableHandler.addReadySmartAd(map))
                .subscribe(
                        item -> Logger.d(TAG, "SmartAdLoaded:" + item),
                        throwable -> {
                            throw new OnErrorNotImplementedException(throwable);
                        }
                );

        // Zip pairs the nth first_content_loaded list with the nth config change seen while
        // Flow.isFirstConfig is false, holding whichever side arrives first until its partner
        // comes. Each pair rebuilds the ready map from that list, so ads not in the list stop
        // counting as ready.
        Observable.zip(
                Rx.subscribeOnComputation(FIRST_CONTENT_LOADED, List.class)
                .map(objects -> objects)
                .doOnNext(received -> Logger.d(TAG, "first_content_loaded " + received.get(0))),

                Flow.onConfigChange.filter(isFirst -> !Flow.isFirstConfig)
                .doOnNext(action -> Logger.d(TAG, "readyIdSmartAdWithType before clear:" + String.valueOf(contentAvailableHandler.getReadyIdSmartAdWithType().size())))
                .doOnNext(isSecond -> Logger.d(TAG, "on flow change")),

                (objects, s) -> {
                    // Clear runs before the refill so only listed ads remain; between the two
                    // steps readers see an empty map.
                    contentAvailableHandler.getReadyIdSmartAdWithType().clear();
                    for (Map item : (List<Map>) objects) {
                        contentAvailableHandler.addReadySmartAd(item);
                    }
                    // Returns the config-change value only so zip has an output; the subscriber
                    // just logs the new map size.
                    return s;
                })
                .subscribe(
                        item -> Logger.d(TAG, "readyIdSmartAdWithType after clear:" + String.valueOf(contentAvailableHandler.getReadyIdSmartAdWithType().size()))
                );

        // Merges item events into the interstitial flag: a closed or failed non-standard item
        // gives true, a shown one false. distinctUntilChanged forwards only flips, so shown,
        // closed, closed yields false then true, and the second true is dropped.
        Observable.merge(
                 Rx.subscribeOnComputation("item_closed")
                .filter(item -> !"standard".equals(item.get("ad_kind")))
                .map(item->true),

                Rx.subscribeOnComputation("item_failed")
                .filter(item -> !"standard".equals(item.get("type")))
                .doOnNext(item -> contentAvailableHandler.removeReadySmartAd(item))
                .filter(item -> !"standard".equals(item.get("ad_kind")))
                .map(item->true),

                Rx.subscribeOnComputation("item_shown")
                .filter(item -> !"standard".equals(item.get("type")))
                .doOnNext(item -> contentAvailableHandler.removeReadySmartAd(item))
                .filter(item -> !"standard".equals(item.get("ad_kind")))
                .map(item->false))
                .distinctUntilChanged()
                .subscribe(status -> interstitialStatusShow.onNext(status));


        // Runs for the first created activity only: restores the saved ad status, defaulting to
        // "all", and gives the handler an InternetState built from that activity.
        ActivityCallback.onCreated.take(1)
                .doOnNext(activity -> setAdStatus(SAdManagerStatus.get(PreferenceStorage.getString(activity, "ad_preferences", "ad_status", "all"))))
                .doOnNext(activity -> contentAvailableHandler.setInternetState(new InternetState(activity)))
                .subscribe();

        // Every status other than AllElemets dismisses the standard banner, so narrowing the
        // status removes one already on screen.
        adStatus.filter(status -> !status.equals(SAdManagerStatus.AllElemets))
                .doOnNext(status ->  dismissStandardBanner())
                .subscribe();

        Observable.combineLatest(
                adStatus.doOnNext(item -> Logger.d(TAG,"ad status ready"))
                        .doOnNext(status -> contentAvailableHandler.setAdStatus(status)),
                activity.doOnNext(item -> Logger.d(TAG,"activity ready"))
                        .take(1),
                Pair::create )
                .doOnNext( item -> PreferenceStorage.putString(item.second, "ad_preferences", "ad_status", item.first.get()))
                .subscribe();

        shownContent.subscribe();

        // Standard-banner pipeline: requests are throttled, given item and global settings,
        // defaulted in order and one item is picked by order weight. The pick's options go to
        // standardBannerManager and prepare_<id> is published; each view_ready view then triggers
        // STANDARD_READY_TO_SHOW. With throttleFirst at 3000 ms, requests at 0 s, 1 s, 2.9 s and
        // 3.2 s pass only at 0 s and 3.2 s. Unlike the non-standard pipeline, it does not read
        // interstitialStatusShow.
        shownStandardBehaviorSubject
                .doOnNext(request -> Logger.d(TAG, "ecotes " + request.first.get(0).type() + " " + String.valueOf(interstitialStatusShow.getValue())))
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .map(res->res.first)
                .map(SadManager::addSettingsFromContent)
                .map(items -> SadManager.addSettingsFromContentGlobal(items, contentAvailableHandler.getReadyIdSmartAdWithType()))
                .doOnError(throwable -> Logger.e(TAG, "not element for show", throwable))
                .onErrorResumeNext(Observable.empty())
                .filter(items1 -> items1.size() > 0)
                .map(items1 -> SadManager.fillDefaultOrder(items1))
                .map(RandomContentItem::new)
                .map(RandomContentItem::getItemByOrderWeight)

                .doOnNext(selected ->  standardBannerManager.setOptions(selected.options()))
                .map(iContentItem -> Pair.create(iContentItem.id(), iContentItem.options()))

                .doOnNext(id -> Rx.publish("prepare_" + id.first, TAG, id.second))
                .switchMap(id -> Rx.subscribeOnComputation("view_ready", RelativeLayout.class)
                        .doOnNext(viewListener ->{
                                // Because of switchMap, a newer standard request drops the wait on
                                // view_ready for the older one, so each view goes out with the
                                // newest request's options.
                                Rx.publish(STANDARD_READY_TO_SHOW, TAG,
                                        "options", id.second.get("options"),
                                        "view", viewListener);
                        })

                )
                .switchMap(presentWithParams -> Rx.subscribeOnComputation("present_standard_banner_with_params"))
                .subscribe( res -> {},
                        throwable -> Logger.e(TAG, "behaviour subject " + throwable.getMessage()) );

        // Non-standard pipeline, ending in show_<id> with the picked item's options. The
        // interstitial flag is checked after throttleFirst, so a request blocked by the flag still
        // opens a 3000 ms window that drops the requests right after it. FLOW_FORCE carries the
        // settings' "forced" flag, false when it is absent.
        shownBehaviorSubject
                .doOnNext(request -> Logger.d(TAG, "ecotes " + request.first.get(0).type() + " " + String.valueOf(interstitialStatusShow.getValue())))
                .throttleFirst(3000, TimeUnit.MILLISECONDS)
                .filter(request -> interstitialStatusShow.getValue())
                .doOnNext(request -> Rx.publish(FLOW_FORCE, TAG, request.second.optBoolean("forced", false)))
                .map(res->res.first)
                .map(SadManager::addSettingsFromContent)
                .map(items -> SadManager.addSettingsFromContentGlobal(items, contentAvailableHandler.getReadyIdSmartAdWithType()))
                .doOnError(throwable -> Logger.e(TAG, "not element for show", throwable))
                .onErrorResumeNext(Observable.empty())
                .filter(items1 -> items1.size() > 0)
                .map(items1 -> SadManager.fillDefaultOrder(items1))
                .map(RandomContentItem::new)
                .map(RandomContentItem::getItemByOrderWeight)

                .map(iContentItem -> Pair.create(iContentItem.id(), iContentItem.options()))
                .doOnNext(id -> Logger.d("TestReady", "end ShowContent"))
                .doOnError(throwable -> Logger.e(TAG, "error get content", throwable))
                .onErrorResumeNext(Observable.empty())
                .subscribe( res -> Rx.publish("show_" + res.first, TAG, res.second),
                        throwable -> Logger.e(TAG, "behaviour subject " + throwable.getMessage()));

        // withLatestFrom pairs each banner-space event with the latest flow items and drops events
        // that arrive before any flow items. The combiner shows content as a side effect and
        // returns a summary that is only logged.
        Rx.subscribeOnComputation(BANNER_SPACE_EVENT)
                .withLatestFrom(
                        Rx.subscribeOnComputation(CURRENT_FLOW_ITEMS, List.class)
                            .doOnNext(item -> Logger.d(TAG, "cfi_sad3:" + ((IContentItem) item.get(0)).type())),
                        (event, items) -> {
                            // The event map carries the banner-space content under "value", its
                            // event name under "event" and its parameters under "parameters".
                            IBannerSpaceContent bannerSpaceContent = (IBannerSpaceContent) event.get("value");
                            String eventKey = (String) event.get("event");
                            Map<String, String> parameters = (Map<String, String>) event.get("parameters");
                            List<IContentItem> flowItems = new ArrayList<>();
                            // Copied into a typed list; the get(0) below needs at least one flow
                            // item.
                            flowItems.addAll(items);
                            Logger.d(TAG,"cfi_sad4:" + flowItems.get(0).type());
                            // Labels each flow item by id, or by type when the id is empty.
                            // blockingGet returns at once because the source is an in-memory list.
                            String flowElements = Observable.fromIterable(flowItems)
                                    .map(contentItem->contentItem.id().isEmpty()? contentItem.type() : contentItem.id())
                                    .toList()
                                    .map(List::toString)
                                    .blockingGet();
                            String summary = String.format("\nbse:" + Observable.fromIterable(bannerSpaceContent.listContentItems())
                                    .map(contentItem->contentItem.id().isEmpty()? contentItem.type() : contentItem.id())
                                    .toList()
                                    .map(List::toString)
                                    .blockingGet() + "\n" + " flow: " + flowElements + "\n" + "ready: " + contentAvailableHandler.getReadyIdSmartAdWithType());

                            // The actual show check runs here, on the thread that delivered the
                            // event.
                            checkAndShowContent(bannerSpaceContent, flowItems, eventKey, parameters);
                            return summary;
                        })
                .doOnError(throwable -> Logger.e(TAG, "not element for show", throwable))
                .onErrorResumeNext(Observable.empty())
                .subscribe(item -> Logger.d(TAG, item), throwable -> Logger.e(TAG, throwable.getMessage()));

        // Re-publishes each flow-item list as current_flow_items_accepted, from an io-scheduler
        // thread rather than the thread that delivered it.
        Rx.subscribeOnComputation(CURRENT_FLOW_ITEMS, List.class)
                .doOnNext(item-> Logger.d(TAG, "cfi_sad1:" + ((IContentItem) item.get(0)).type()))
                .observeOn(Schedulers.io())
                .doOnNext(items -> Rx.publish("current_flow_items_accepted", TAG, items))
                .doOnNext(item-> Logger.d(TAG, "cfi_sad2:" + ((IContentItem) item.get(0)).type()))
                .subscribe();

        // Recomputes the ready banner spaces whenever ready status, flow items, subscribed spaces
        // or ad status change; nothing happens until all four have emitted once. concatMap keeps
        // results in trigger order, and distinctUntilChanged compares the lists of maps by equals,
        // so an unchanged ready set is not queued or published again.
        Observable.combineLatest(
                Rx.subscribeOnComputation("ready_smart_ad_status_changed"),
                Rx.subscribeOnComputation(CURRENT_FLOW_ITEMS, List.class),
                Rx.subscribeOnComputation(BANNER_SPACE_EVENT_SUBSCRIBER, List.class),
                adStatus,
                (event, items, spaces, status) -> {
                    // The event and status values only trigger recomputation; the combiner reads
                    // just the items and spaces.
                    List<IBannerSpace> banSubs = new ArrayList<>();
                    banSubs.addAll(spaces);

                    List<IContentItem> flowItems = new ArrayList<>();
                    flowItems.addAll(items);
                    Logger.d(TAG,"cfi_sad4:" + flowItems.get(0).type());
                    return Pair.create(flowItems, banSubs);
                })
                .concatMap(value -> SadManager.checkReadyEvent(value.first, value.second))
                .concatMap(SadManager::collectEventParameters)
                .distinctUntilChanged()

                .doOnNext(item -> readyBannerSpaceQueue.clear())
                .doOnNext(listMaps -> readyBannerSpaceQueue.addAll(listMaps))
                .doOnNext(item -> Rx.publish(BANNER_SPACE_READY, TAG, item))
                .subscribe(
                        item -> Logger.d(TAG, "send ready banner space events: " + item),
                        throwable -> Logger.e(TAG, "error manager\u0421ontentIsReadyForEventWithName", throwable)
                );
    }



    /**
     * Builds one {eventKey: parameters} map per space, in input order. takeLast(1) waits for the
     * whole list and then emits the filled result once; defaultIfEmpty emits the empty list when
     * there are no spaces, which still clears the queue downstream. Example: spaces keyed
     * "level_end" with {level=3} and "menu" with {} give [{level_end={level=3}}, {menu={}}].
     */
    private static Observable<List<Map<String, Map<String, Object>>>> collectEventParameters(List<IBannerSpace> input) {
        // One result list per call, filled by the doOnNext below and emitted whole.
        List<Map<String, Map<String, Object>>> result = new ArrayList<>();
        return Observable.fromIterable(input)
                .doOnNext(item -> result.add(Collections.singletonMap(item.getEventKey(), item.getParameters())))
                .takeLast(1)
                .map(item -> result)
                .defaultIfEmpty(result);
    }

    /**
     * Collects the handler's ready items for this banner space into one list and, when it is not
     * empty, routes it by ad kind. Errors and empty results end quietly with nothing shown. The
     * method is synchronized on the class, so checks from different threads start one at a time.
     */
    private synchronized static void checkAndShowContent(IBannerSpaceContent bannerSpaceContent,
                                                         List<IContentItem> flowItems,
                                                         String eventKey,
                                                         Map<String, String> parameters) {
        Logger.d("TestReady", "start ShowContent");
        // Settings of the banner space, sent along with the items so the non-standard pipeline can
        // read "forced".
        JSONObject setting = bannerSpaceContent.settings();
        contentAvailableHandler.checkReadyContent(bannerSpaceContent, flowItems)
                .toList()
                .toObservable()
                .filter(listAvailableContent -> !listAvailableContent.isEmpty())
                .doOnError(throwable -> Logger.e(TAG, "not element for show", throwable))
                .onErrorResumeNext(Observable.empty())
                .doOnNext(item -> showByAdKind(item, setting, eventKey, parameters))
                .subscribe(item -> Logger.d(TAG, "available content undefined now"), throwable -> Logger.e(TAG, throwable.getMessage()));
    }

    /**
     * Routes by the first item's options alone: ad_kind "standard" goes to the standard subject,
     * anything else, including missing options or no ad_kind, to the non-standard one.
     */
    private static void showByAdKind(List<IContentItem> listAvailableContent, JSONObject setting, String eventKey, Map<String, String> parameters){
        Map<String, Object> itemOfItemsWithMaxWeightOptions = listAvailableContent.get(0).options();
        boolean isStandardBanner = itemOfItemsWithMaxWeightOptions != null &&
                itemOfItemsWithMaxWeightOptions.containsKey("ad_kind") &&
                itemOfItemsWithMaxWeightOptions.get("ad_kind").equals("standard");

        if (!isStandardBanner) {
            shownBehaviorSubject.onNext(Pair.create(listAvailableContent, setting));
        }
        else {
            // Event key and parameters are stored before onNext, so they are already in place when
            // the standard pipeline handles this request.
            standardBannerManager.setEventkey(eventKey);
            standardBannerManager.setEventParams(parameters);
            shownStandardBehaviorSubject.onNext(Pair.create(listAvailableContent, setting));
        }
    }

    /**
     * Adds per-id settings to each item's options without overriding them. The "id" and "type"
     * entries and every key the item already has are dropped first. Example: options {x=1} and
     * settings {id=a, type=b, x=2, y=3} give {x=1, y=3}. Mutates the items in place and returns
     * the same list.
     */
    private static List<IContentItem> addSettingsFromContent(List<IContentItem> itemsWithMaxWeighRandom) {
        for (IContentItem contentItem : itemsWithMaxWeighRandom) {
            Map<String, Object> contentItemMap = new HashMap<>(ContentSettings.getIdSettings(contentItem.id()));
            contentItemMap.remove("id");
            contentItemMap.remove("type");
            contentItemMap.keySet().removeAll(contentItem.options().keySet());
            contentItem.options().putAll(contentItemMap);
        }

        return itemsWithMaxWeighRandom;
    }

    /**
     * Merges global per-type "options" into each item's nested "options" map, with item values
     * winning. Example: global {size={w=320, h=50}, color=red} and item {size={h=90}, pos=top}
     * give {size={w=320, h=90}, color=red, pos=top}.
     */
    private static List<IContentItem> addSettingsFromContentGlobal(List<IContentItem> itemsWithMaxWeighRandom,
                                                                   Map<String, Map<String, Object>> readyIdSmartAdWithType) throws JSONException {
        for (IContentItem contentItem : itemsWithMaxWeighRandom) {
            String type = contentItem.type();
            // An item with an empty type takes its type from its ready-map entry by id.
            if (type.isEmpty()) {
                type = (String) readyIdSmartAdWithType.get(contentItem.id()).get("type");
            }

            Map<String, Object> contentTypeSettings = ContentGlobalSettings.getTypeSettings(type);
            if (contentTypeSettings.containsKey("options")){
                // The nested map is created only when global settings for this type have
                // "options"; otherwise the item is left as it is.
                if (!contentItem.options().containsKey("options")){
                    contentItem.options().put("options", new HashMap<String, Object>());
                }
                Map<String, Object> mapSettingsGlobal = (Map<String, Object>) contentTypeSettings.get("options");
                Map<String, Object> mapPropertiesOptions = (Map<String, Object>)contentItem.options().get("options");

                // The global options pass through JSONObject into a working map, and the loop
                // below writes into that map rather than into mapSettingsGlobal.
                Map<String, Object> mapTempSettingsGlobal = DictionaryUtils.toMap(new JSONObject(mapSettingsGlobal));
                for (Map.Entry<String, Object> item: mapTempSettingsGlobal.entrySet()){
                    if (mapPropertiesOptions.containsKey(item.getKey())){
                        // For a nested map, the item's sub-entries are put into the global one, so
                        // global sub-keys survive unless the item sets them; a plain value is
                        // replaced outright.
                        if(item.getValue() instanceof Map){
                            ((Map<String, Object>)mapTempSettingsGlobal.get(item.getKey())).putAll((Map<String, Object>)mapPropertiesOptions.get(item.getKey()));
                        } else {
                            mapTempSettingsGlobal.put(item.getKey(), mapPropertiesOptions.get(item.getKey()));
                        }
                    }
                }

                // putAll writes every global key back, now carrying item overrides; keys only the
                // item has are untouched.
                mapPropertiesOptions.putAll(mapTempSettingsGlobal);
            }
        }

        return itemsWithMaxWeighRandom;
    }

    /**
     * Same merge as addSettingsFromContent, but the source is the global settings for each item's
     * type rather than per-id settings.
     */
    private static List<IContentItem> addSettingsForStandardBanner(List<IContentItem> input) {
        for (IContentItem contentItem : input) {
            Map<String, Object> contentItemMap = new HashMap<>(ContentGlobalSettings.getTypeSettings(contentItem.type()));
            contentItemMap.remove("id");
            contentItemMap.remove("type");
            contentItemMap.keySet().removeAll(contentItem.options().keySet());
            contentItem.options().putAll(contentItemMap);
        }

        return input;
    }

    /**
     * Gives each item an "order" map with type "weight" and priority 0 where these are absent, so
     * weighted selection always finds both keys. An existing order map keeps its own values and
     * only gains the keys it lacks.
     */
    private static List<IContentItem> fillDefaultOrder(List<IContentItem> input) {
        for (IContentItem contentItem : input) {
            // True only when the key is absent, because a present key fails the first test.
            if (!contentItem.options().containsKey("order") && contentItem.options().get("order") == null ){
                contentItem.options().put("order", new HashMap<String, Object>(){{
                    put("type", "weight");
                    put("priority", 0);
                }});
            }
            else {
                // Existing order maps are mutated in place, not replaced.
                HashMap order = (HashMap) contentItem.options().get("order");
                if (!order.containsKey("type")){
                    order.put("type", "weight");
                }
                if (!order.containsKey("priority")){
                    order.put("priority", 0);
                }
            }

        }

        return input;
    }

    /**
     * Current context
     */
    public static Context getCurrentContext(){
        return activity.getValue();
    }

    /**
     * Ready only when rewarded content is available and the status is AllElemets, RewardsAndOffers
     * or RewardsOnly.
     */
    static public boolean isRewardedVideoReadyToShow() {
        final boolean isContentReady = contentAvailableHandler.isAdKindContentReady("rewarded");
        final boolean allowRewards = getAdStatus().equals(SAdManagerStatus.AllElemets) || getAdStatus().equals(SAdManagerStatus.RewardsAndOffers) ||
                getAdStatus().equals(SAdManagerStatus.RewardsOnly);
        Logger.d(TAG, "isRewardedVideoReadyToShow: " + "adKindContentReady" + isContentReady + ",rewardAllowed:" + allowRewards);
        return isContentReady && allowRewards;
    }

    /**
     * Emitting a status dismisses the standard banner unless it is AllElemets, updates the
     * handler, saves it once an activity exists, and triggers a readiness recompute.
     */
    static public void setAdStatus(SAdManagerStatus status) {
        adStatus.onNext(status);
    }

    static public SAdManagerStatus getAdStatus() {
        return adStatus.getValue();
    }

    /**
     * Null is ignored, and the set ignores a listener that is already present.
     */
    static public void addSAdManagerListener(SAdManagerListener listener){
        if (listener != null){
            sAdManagerListeners.add(listener);
        }
    }

    static public void removeSAdManagerListener(SAdManagerListener listener){
        sAdManagerListeners.remove(listener);
    }

    /**
     * Does nothing unless the status is AllElemets.
     */
    static public void presentStandardBannerWithParameters(View listener, ViewGroup view, Map<String, Object> options){
        if (getAdStatus().equals(SAdManagerStatus.AllElemets)) {
            standardBannerManager.presentStandardBannerWithParameters(listener, view, options);
        }
    }

    /**
     * Context overload; presents only when the status is AllElemets.
     */
    static public void presentStandardBannerWithParameters(View listener, Context activity, Map<String, Object> options){
        if (getAdStatus().equals(SAdManagerStatus.AllElemets)) {
            standardBannerManager.presentStandardBannerWithParameters(listener, activity, options);
        }
    }

    /**
     * Also called automatically whenever the status changes to anything but AllElemets.
     */
    static public void dismissStandardBanner(){
        standardBannerManager.dismissStandardBanner();
    }

    /**
     * Keeps the spaces that have at least one ready item: firstElement stops each check after the
     * first ready item, and concatMap keeps spaces in input order. Example: spaces [A, B, C] where
     * only B and C have ready content give [B, C]. toList emits once after every space is checked.
     */
    static private Observable<List<IBannerSpace>> checkReadyEvent(List<IContentItem> flowItems,
                                                           List<IBannerSpace> listBanner) {
        // Counts spaces checked, for the log only.
        AtomicInteger integer = new AtomicInteger();
        Logger.d("TestReady", "start check");
        return Observable.fromIterable(listBanner)
                .doOnNext(res -> integer.getAndIncrement())
                .doOnNext(res -> Logger.d("TestReady", "checkReadyEvent " + integer))
                .concatMap(bc -> contentAvailableHandler.checkReadyContent(bc.getBannerSpaceContent(), flowItems)
                        .firstElement()
                        .toObservable()
                        .map(readyItem -> bc))
                .toList()
                .toObservable()
                // The ready map is cleared and refilled on a new config, on another thread, so a
                // check can meet an entry that is gone. That check is dropped rather than ending
                // the ready-space pipeline; the refill's status changes start a new one.
                .doOnError(throwable -> Logger.e(TAG, "check of ready spaces dropped", throwable))
                .onErrorResumeNext(Observable.empty());

    }

    /**
     * True when any queued entry maps this event name to parameters equal by Map.equals. Example:
     * with queue [{level_end={level=3}}], ("level_end", {level=3}) is true and ("level_end",
     * {level=4}) is false.
     */
    static public boolean isContentReadyForEventWithName(String event, Map<String, Object> parameters){
        for (Map<String, Map<String, Object>> item : readyBannerSpaceQueue){
            if (item.containsKey(event)){
                if (item.get(event).equals(parameters)){

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same step as the smart_ad_loaded subscription in the static block.
     */
    static void addLoadedSmartAd(Map<String, Object> map) {
        contentAvailableHandler.addReadySmartAd(map);
    }

    static void logSmartAdLoaded(Map<String, Object> item) {
        Logger.d(TAG, "SmartAdLoaded:" + item);
    }

    /**
     * Rethrows as OnErrorNotImplementedException, like the error callback of the smart_ad_loaded
     * subscription.
     */
    static void rethrowSmartAdLoadedError(Throwable throwable) {
        throw new OnErrorNotImplementedException(throwable);
    }

    static List passFirstContentLoaded(List objects) {
        return objects;
    }

    /**
     * Reads index 0, so the list must not be empty.
     */
    static void logFirstContentLoaded(List received) {
        Logger.d(TAG, "first_content_loaded " + received.get(0));
    }

    /**
     * Ignores its argument and reads Flow.isFirstConfig at call time.
     */
    static boolean isNotFirstConfig(Boolean isFirst) {
        return !Flow.isFirstConfig;
    }

    static void logReadyCountBeforeClear(Boolean action) {
        Logger.d(TAG, "readyIdSmartAdWithType before clear:" + String.valueOf(contentAvailableHandler.getReadyIdSmartAdWithType().size()));
    }

    static void logFlowChange(Boolean isSecond) {
        Logger.d(TAG, "on flow change");
    }

    /**
     * Clears then refills the ready map from the list and returns s, like the zip combiner.
     */
    static Boolean refillReadySmartAds(List objects, Boolean s) {
        contentAvailableHandler.getReadyIdSmartAdWithType().clear();
        for (Map item : (List<Map>) objects) {
            contentAvailableHandler.addReadySmartAd(item);
        }
        return s;
    }

    static void logReadyCountAfterClear(Boolean item) {
        Logger.d(TAG, "readyIdSmartAdWithType after clear:" + String.valueOf(contentAvailableHandler.getReadyIdSmartAdWithType().size()));
    }

    /**
     * "standard" is on the left of equals, so a missing ad_kind counts as not standard.
     */
    static boolean isClosedAdKindNotStandard(Map<String, Object> item) {
        return !"standard".equals(item.get("ad_kind"));
    }

    static Boolean allowInterstitialOnClose(Map<String, Object> item) {
        return true;
    }

    /**
     * A missing type counts as not standard.
     */
    static boolean isFailedTypeNotStandard(Map<String, Object> item) {
        return !"standard".equals(item.get("type"));
    }

    static void removeFailedSmartAd(Map<String, Object> item) {
        contentAvailableHandler.removeReadySmartAd(item);
    }

    static boolean isFailedAdKindNotStandard(Map<String, Object> item) {
        return !"standard".equals(item.get("ad_kind"));
    }

    /**
     * A failed item re-enables the interstitial flag, like a closed one.
     */
    static Boolean allowInterstitialOnFail(Map<String, Object> item) {
        return true;
    }

    static boolean isShownTypeNotStandard(Map<String, Object> item) {
        return !"standard".equals(item.get("type"));
    }

    static void removeShownSmartAd(Map<String, Object> item) {
        contentAvailableHandler.removeReadySmartAd(item);
    }

    static boolean isShownAdKindNotStandard(Map<String, Object> item) {
        return !"standard".equals(item.get("ad_kind"));
    }

    /**
     * A shown item blocks further non-standard shows until a close or failure.
     */
    static Boolean blockInterstitialOnShow(Map<String, Object> item) {
        return false;
    }

    /**
     * Emits directly, without the distinctUntilChanged the merged item stream applies.
     */
    static void setInterstitialStatusShow(Boolean status) {
        interstitialStatusShow.onNext(status);
    }

    /**
     * Falls back to "all" when no status is stored.
     */
    static void restoreAdStatus(Activity activity) {
        setAdStatus(SAdManagerStatus.get(PreferenceStorage.getString(activity, "ad_preferences", "ad_status", "all")));
    }

    static void setInternetStateFromActivity(Activity activity) {
        contentAvailableHandler.setInternetState(new InternetState(activity));
    }

    static boolean isNotAllElements(SAdManagerStatus status) {
        return !status.equals(SAdManagerStatus.AllElemets);
    }

    static void dismissBannerOnStatus(SAdManagerStatus status) {
        dismissStandardBanner();
    }

    static void logAdStatusReady(SAdManagerStatus item) {
        Logger.d(TAG,"ad status ready");
    }

    static void setHandlerAdStatus(SAdManagerStatus status) {
        contentAvailableHandler.setAdStatus(status);
    }

    static void logActivityReady(Activity item) {
        Logger.d(TAG,"activity ready");
    }

    static Pair<SAdManagerStatus, Activity> pairStatusWithActivity(SAdManagerStatus status, Activity activity) {
        return Pair.create(status, activity);
    }

    /**
     * Writes the status string to the "ad_preferences" store using the paired activity as Context.
     */
    static void saveAdStatus(Pair<SAdManagerStatus, Activity> item) {
        PreferenceStorage.putString(item.second, "ad_preferences", "ad_status", item.first.get());
    }

    /**
     * Reads the first item, so the request list must not be empty.
     */
    static void logStandardShowRequest(Pair<List<IContentItem>, JSONObject> request) {
        Logger.d(TAG, "ecotes " + request.first.get(0).type() + " " + String.valueOf(interstitialStatusShow.getValue()));
    }

    static List<IContentItem> standardRequestItems(Pair<List<IContentItem>, JSONObject> res) {
        return res.first;
    }

    static List<IContentItem> addStandardItemSettings(List<IContentItem> list) {
        return addSettingsFromContent(list);
    }

    /**
     * Can throw JSONException from the global merge.
     */
    static List<IContentItem> addStandardGlobalSettings(List<IContentItem> items) throws Exception {
        return SadManager.addSettingsFromContentGlobal(items, contentAvailableHandler.getReadyIdSmartAdWithType());
    }

    static void logStandardSettingsError(Throwable throwable) {
        Logger.e(TAG, "not element for show", throwable);
    }

    static ObservableSource<List<IContentItem>> skipStandardSettingsError(Throwable throwable) {
        return Observable.empty();
    }

    static boolean hasStandardItems(List<IContentItem> items1) {
        return items1.size() > 0;
    }

    static List<IContentItem> fillStandardOrder(List<IContentItem> items1) {
        return SadManager.fillDefaultOrder(items1);
    }

    /**
     * Wraps the list for selection by the order maps filled just before.
     */
    static RandomContentItem randomStandardItems(List<IContentItem> list) {
        return new RandomContentItem(list);
    }

    static IContentItem pickStandardItem(RandomContentItem randomContentItem) {
        return randomContentItem.getItemByOrderWeight();
    }

    static void setStandardBannerOptions(IContentItem selected) {
        standardBannerManager.setOptions(selected.options());
    }

    static Pair<String, Map<String, Object>> standardIdAndOptions(IContentItem iContentItem) {
        return Pair.create(iContentItem.id(), iContentItem.options());
    }

    static void publishPrepareStandard(Pair<String, Map<String, Object>> id) {
        Rx.publish("prepare_" + id.first, TAG, id.second);
    }

    /**
     * The nested "options" entry exists only when global settings for the type had one, or the
     * item had its own.
     */
    static void publishStandardReadyToShow(Pair<String, Map<String, Object>> id, RelativeLayout viewListener) {
        Rx.publish(STANDARD_READY_TO_SHOW, TAG,
                "options", id.second.get("options"),
                "view", viewListener);
    }

    /**
     * Each view_ready view is published with this request's nested options.
     */
    static ObservableSource<RelativeLayout> awaitStandardViewReady(Pair<String, Map<String, Object>> id) {
        return Rx.subscribeOnComputation("view_ready", RelativeLayout.class)
                .doOnNext(viewListener ->{
                        Rx.publish(STANDARD_READY_TO_SHOW, TAG,
                                "options", id.second.get("options"),
                                "view", viewListener);
                });
    }

    /**
     * Ignores its argument; only waits for the present_standard_banner_with_params topic.
     */
    static ObservableSource<Map<String, Object>> awaitStandardPresent(RelativeLayout presentWithParams) {
        return Rx.subscribeOnComputation("present_standard_banner_with_params");
    }

    static void ignoreStandardPresent(Map<String, Object> res) {
    }

    static void logStandardPipelineError(Throwable throwable) {
        Logger.e(TAG, "behaviour subject " + throwable.getMessage());
    }

    static void logShowRequest(Pair<List<IContentItem>, JSONObject> request) {
        Logger.d(TAG, "ecotes " + request.first.get(0).type() + " " + String.valueOf(interstitialStatusShow.getValue()));
    }

    /**
     * Never null, since the subject starts with true.
     */
    static boolean isInterstitialAllowed(Pair<List<IContentItem>, JSONObject> request) {
        return interstitialStatusShow.getValue();
    }

    /**
     * "forced" defaults to false when absent or not a boolean.
     */
    static void publishFlowForce(Pair<List<IContentItem>, JSONObject> request) {
        Rx.publish(FLOW_FORCE, TAG, request.second.optBoolean("forced", false));
    }

    static List<IContentItem> requestItems(Pair<List<IContentItem>, JSONObject> res) {
        return res.first;
    }

    static List<IContentItem> addItemSettings(List<IContentItem> list) {
        return addSettingsFromContent(list);
    }

    static List<IContentItem> addGlobalSettings(List<IContentItem> items) throws Exception {
        return SadManager.addSettingsFromContentGlobal(items, contentAvailableHandler.getReadyIdSmartAdWithType());
    }

    static void logSettingsError(Throwable throwable) {
        Logger.e(TAG, "not element for show", throwable);
    }

    static ObservableSource<List<IContentItem>> skipSettingsError(Throwable throwable) {
        return Observable.empty();
    }

    static boolean hasItems(List<IContentItem> items1) {
        return items1.size() > 0;
    }

    static List<IContentItem> fillOrder(List<IContentItem> items1) {
        return SadManager.fillDefaultOrder(items1);
    }

    static RandomContentItem randomItems(List<IContentItem> list) {
        return new RandomContentItem(list);
    }

    static IContentItem pickItem(RandomContentItem randomContentItem) {
        return randomContentItem.getItemByOrderWeight();
    }

    static Pair<String, Map<String, Object>> idAndOptions(IContentItem iContentItem) {
        return Pair.create(iContentItem.id(), iContentItem.options());
    }

    static void logShowContentEnd(Pair<String, Map<String, Object>> id) {
        Logger.d("TestReady", "end ShowContent");
    }

    static void logGetContentError(Throwable throwable) {
        Logger.e(TAG, "error get content", throwable);
    }

    static ObservableSource<Pair<String, Map<String, Object>>> skipGetContentError(Throwable throwable) {
        return Observable.empty();
    }

    /**
     * Topic name comes from the id: id "abc" publishes on "show_abc".
     */
    static void publishShow(Pair<String, Map<String, Object>> res) {
        Rx.publish("show_" + res.first, TAG, res.second);
    }

    static void logShowPipelineError(Throwable throwable) {
        Logger.e(TAG, "behaviour subject " + throwable.getMessage());
    }

    static void logEventFlowItems(List item) {
        Logger.d(TAG, "cfi_sad3:" + ((IContentItem) item.get(0)).type());
    }

    /**
     * Uses the type when the id is empty: id "" and type "video" give "video".
     */
    static String flowItemLabel(IContentItem contentItem) {
        return contentItem.id().isEmpty()? contentItem.type() : contentItem.id();
    }

    static String flowLabelsToString(List<String> list) {
        return list.toString();
    }

    static String spaceItemLabel(IContentItem contentItem) {
        return contentItem.id().isEmpty()? contentItem.type() : contentItem.id();
    }

    static String spaceLabelsToString(List<String> list) {
        return list.toString();
    }

    /**
     * Same steps as the BANNER_SPACE_EVENT combiner: checks and shows content, then returns a
     * summary string for logging.
     */
    static String showContentForEvent(Map<String, Object> event, List items) {
        IBannerSpaceContent bannerSpaceContent = (IBannerSpaceContent) event.get("value");
        String eventKey = (String) event.get("event");
        Map<String, String> parameters = (Map<String, String>) event.get("parameters");
        List<IContentItem> flowItems = new ArrayList<>();
        flowItems.addAll(items);
        // Needs at least one flow item.
        Logger.d(TAG,"cfi_sad4:" + flowItems.get(0).type());
        String flowElements = Observable.fromIterable(flowItems)
                .map(contentItem->contentItem.id().isEmpty()? contentItem.type() : contentItem.id())
                .toList()
                .map(List::toString)
                .blockingGet();
        String summary = String.format("\nbse:" + Observable.fromIterable(bannerSpaceContent.listContentItems())
                .map(contentItem->contentItem.id().isEmpty()? contentItem.type() : contentItem.id())
                .toList()
                .map(List::toString)
                .blockingGet() + "\n" + " flow: " + flowElements + "\n" + "ready: " + contentAvailableHandler.getReadyIdSmartAdWithType());

        checkAndShowContent(bannerSpaceContent, flowItems, eventKey, parameters);
        return summary;
    }

    static void logEventShowError(Throwable throwable) {
        Logger.e(TAG, "not element for show", throwable);
    }

    static void logEventSummary(String item) {
        Logger.d(TAG, item);
    }

    static void logEventError(Throwable throwable) {
        Logger.e(TAG, throwable.getMessage());
    }

    static void logFlowItemsReceived(List item) {
        Logger.d(TAG, "cfi_sad1:" + ((IContentItem) item.get(0)).type());
    }

    static void publishFlowItemsAccepted(List items) {
        Rx.publish("current_flow_items_accepted", TAG, items);
    }

    static void logFlowItemsAccepted(List item) {
        Logger.d(TAG, "cfi_sad2:" + ((IContentItem) item.get(0)).type());
    }

    /**
     * The event and status arguments are not read; they exist to match the four sources.
     */
    static Pair<List<IContentItem>, List<IBannerSpace>> pairFlowItemsWithSpaces(Map<String, Object> event, List items, List spaces, SAdManagerStatus status) {
        List<IBannerSpace> banSubs = new ArrayList<>();
        banSubs.addAll(spaces);

        List<IContentItem> flowItems = new ArrayList<>();
        flowItems.addAll(items);
        Logger.d(TAG,"cfi_sad4:" + flowItems.get(0).type());
        return Pair.create(flowItems, banSubs);
    }

    static ObservableSource<List<IBannerSpace>> readySpacesOf(Pair<List<IContentItem>, List<IBannerSpace>> value) {
        return SadManager.checkReadyEvent(value.first, value.second);
    }

    /**
     * Delegates to collectEventParameters.
     */
    static ObservableSource<List<Map<String, Map<String, Object>>>> collectReadySpaceParameters(List<IBannerSpace> list) {
        return collectEventParameters(list);
    }

    /**
     * Clears before queueReadySpaces so the queue holds only the latest ready set.
     */
    static void clearReadySpaceQueue(List<Map<String, Map<String, Object>>> item) {
        readyBannerSpaceQueue.clear();
    }

    static void queueReadySpaces(List<Map<String, Map<String, Object>>> listMaps) {
        readyBannerSpaceQueue.addAll(listMaps);
    }

    static void publishReadySpaces(List<Map<String, Map<String, Object>>> item) {
        Rx.publish(BANNER_SPACE_READY, TAG, item);
    }

    static void logReadySpacesSent(List<Map<String, Map<String, Object>>> item) {
        Logger.d(TAG, "send ready banner space events: " + item);
    }

    static void logReadySpacesError(Throwable throwable) {
        Logger.e(TAG, "error manager\u0421ontentIsReadyForEventWithName", throwable);
    }

    static void addEventParameters(List<Map<String, Map<String, Object>>> result, IBannerSpace item) {
        result.add(Collections.singletonMap(item.getEventKey(), item.getParameters()));
    }

    /**
     * Ignores the item and returns the shared result list.
     */
    static List<Map<String, Map<String, Object>>> collectedEventParameters(List<Map<String, Map<String, Object>>> result, IBannerSpace item) {
        return result;
    }

    static boolean hasAvailableContent(List<IContentItem> listAvailableContent) {
        return !listAvailableContent.isEmpty();
    }

    static void logAvailableContentError(Throwable throwable) {
        Logger.e(TAG, "not element for show", throwable);
    }

    static ObservableSource<List<IContentItem>> skipAvailableContentError(Throwable throwable) {
        return Observable.empty();
    }

    /**
     * Argument order differs from showByAdKind; the list comes last.
     */
    static void routeAvailableContent(JSONObject setting, String eventKey, Map<String, String> parameters, List<IContentItem> item) {
        showByAdKind(item, setting, eventKey, parameters);
    }

    static void logAvailableContentDone(List<IContentItem> item) {
        Logger.d(TAG, "available content undefined now");
    }

    static void logCheckAndShowError(Throwable throwable) {
        Logger.e(TAG, throwable.getMessage());
    }

    static void countCheckedSpace(AtomicInteger integer, IBannerSpace res) {
        integer.getAndIncrement();
    }

    static void logCheckedSpaceCount(AtomicInteger integer, IBannerSpace res) {
        Logger.d("TestReady", "checkReadyEvent " + integer);
    }

    /**
     * Maps a ready item back to the space that owns it.
     */
    static IBannerSpace readySpaceOf(IBannerSpace bc, IContentItem readyItem) {
        return bc;
    }

    /**
     * Emits the space once if it has any ready item, otherwise completes empty.
     */
    static ObservableSource<IBannerSpace> firstReadySpace(List<IContentItem> flowItems, IBannerSpace bc) {
        return contentAvailableHandler.checkReadyContent(bc.getBannerSpaceContent(), flowItems)
                .firstElement()
                .toObservable()
                .map(readyItem -> bc);
    }

}

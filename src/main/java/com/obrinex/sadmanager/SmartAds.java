/*
 * Parses a JSON array of ad configurations into a static store keyed by banner_id and an
 * id-to-type map, then starts ad loads by publishing each configuration on an Rx channel named
 * from its type and engine. A static initializer wires two pipelines: one pairs each emitted map
 * with a combined "flow_queue" plus "bannerspace_queue" id list, the other reloads single entries
 * named on "reload_item". Constructing an instance fills the shared state and emits the map, which
 * is what lets both pipelines run. loadFirstContent separately starts loads for chosen types or
 * ids and reports once every one has answered on "smart_ad_loaded".
 */
package com.obrinex.sadmanager;

import android.annotation.SuppressLint;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

//handle parse ads json and response ads when needed
@SuppressLint("CheckResult")
public class SmartAds {

    private static String TAG = "eco-smartads";
    /**
     * Reset by each constructor call and appended to every "flow_queue" list by addStandardItem.
     */
    private static List<String> standardBannersId;
    /**
     * Downstream code reads getValue() instead of the zipped value, so it always uses the latest
     * map.
     */
    private static BehaviorSubject<Map<String, String>> idWithTypeBehaviorSubject = BehaviorSubject.create();
    /**
     * Never cleared, so entries from earlier constructions stay, and a repeated banner_id
     * overwrites the older configuration.
     */
    private static Map<String, JSONObject> smartAdItems = new HashMap<>();
    private static Observable<String> reloadItem = Rx.subscribe("reload_item", String.class);
    private Map<String, String> idWithType = new HashMap<>();

    static {

        // zip pairs the nth map emission with the nth merged list (flow_queue list plus standard
        // ids plus bannerspace_queue list), so each construction consumes one pair of queue lists
        // and waits if none has arrived.
        Observable.zip(idWithTypeBehaviorSubject, Rx.subscribeOnComputation("flow_queue", List.class).map(SmartAds::addStandardItem).zipWith(Rx.subscribeOnComputation("bannerspace_queue", List.class), (list, list1) -> {
                    list.addAll(list1);
                    return list;
                }),
                (map, list) -> list)
                .observeOn(Schedulers.io())
                .subscribe(list -> loadSmartAdsItems(list, idWithTypeBehaviorSubject.getValue()));

        // combineLatest fires on either side, so a newly emitted map also re-runs the last
        // requested reload id.
        Observable.combineLatest(reloadItem, idWithTypeBehaviorSubject, (s, map) -> s)
                .observeOn(Schedulers.io())
                .subscribe(s -> loadSmartAdsItem(s, idWithTypeBehaviorSubject.getValue()));
    }

    SmartAds(JSONArray smartAdsJson) {
        standardBannersId = new ArrayList<>();
        // Entries missing banner_id or type are dropped one by one; the stream errors only when no
        // entry survives a filter, and takeLast(1) emits the map once, after all entries are
        // stored.
        RxUtils.fromJsonArray(smartAdsJson)
                .filter(jsonObject -> !jsonObject.optString("banner_id").isEmpty())
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nSmartAds :banner_id not found", null)))
                .filter(jsonObject -> !jsonObject.optString("type").isEmpty())
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nSmartAds :type not found", null)))
                .doOnNext(jsonObject -> smartAdItems.put(jsonObject.getString("banner_id"), jsonObject))
                .doOnNext(jsonObject -> fillIdWithType(jsonObject.getString("banner_id"), jsonObject.getString("type")))
                .doOnNext(jsonObject -> checkAndfillStandardBannersId(jsonObject.getString("banner_id"), jsonObject.getString("engine")))
                .takeLast(1)
                .doOnNext(jsonObject -> idWithTypeBehaviorSubject.onNext(idWithType))
                .subscribe(jsonObject -> Logger.v(TAG, "smartAds complete"));

    }

    /**
     * Mutates and returns the incoming list rather than a copy.
     */
    private static List addStandardItem(List list) {
        list.addAll(standardBannersId);
        return list;
    }

    /**
     * distinct drops ids repeated across the three queue sources; failures are only logged.
     */
    private static void loadSmartAdsItems(List<String> bannerIds, Map<String, String> totalMap) {
        Observable.fromIterable(bannerIds)
                .distinct()
                .doOnNext(s -> loadSmartAdsItem(s, totalMap))
                .subscribe(s -> {
                }, throwable -> Logger.e(TAG, throwable.getMessage()));
    }

    /**
     * bannerId may be a banner id or a type; e.g. with map {b1: native, b2: native}, "native"
     * loads b1 and b2, while "b1" loads only b1.
     */
    private static void loadSmartAdsItem(String bannerId, Map<String, String> totalMap) {
        getItems(bannerId, totalMap)
                .distinct()
                .map(s -> smartAdItems.get(s))
                .doOnNext(jsonObject -> Logger.d("smartAdItemsload", String.format("load_%s", jsonObject.optString("banner_id"))))
                .doOnNext(SmartAds::initLoad)
                .doOnNext(jsonObject -> Logger.d("load item with bannerId =", "" + jsonObject.optString("banner_id")))
                .subscribe(jsonObject -> {
                }, throwable -> Logger.e(TAG, throwable.getMessage()));
    }

    private static Observable<String> getItems(String bannerId, Map<String, String> totalMap) {
        return Observable.just(bannerId)
                .concatMap(s -> totalMap.containsKey(s) ? Observable.just(s) : getIdByType(s, totalMap));
    }

    private static void initLoad(JSONObject smartAdsConfig) {
        String type = smartAdsConfig.optString("type");
        String engine = smartAdsConfig.optString("engine");
        Logger.d(TAG, "initLoad:" + type + "," + engine);
        // E.g. type "native" with engine "eco_standard" publishes on "load_native_eco_standard".
        Rx.publish(String.format("load_%s_%s", type, engine), TAG, smartAdsConfig);
    }

    private static Observable<String> getIdByType(String type, Map<String, String> totalMap) {
        return Observable.fromIterable(totalMap.entrySet())
                .groupBy(stringStringEntry -> stringStringEntry.getValue().equals(type) ? stringStringEntry.getKey() : "")
                .map(GroupedObservable::getKey)
                .filter(key -> !key.isEmpty());

    }

    @SuppressLint("CheckResult")
    static Observable<Boolean> loadFirstContent(JSONArray smartAds, List<String> firstContents) {

        BehaviorSubject<Boolean> isSupplied = BehaviorSubject.create();
        List<String> loadingBanners = new ArrayList<>();
        List<Map<String, Object>> loadedContent = new ArrayList<>();

        BehaviorSubject<Boolean> isLoadable = BehaviorSubject.create();
        // Each loaded signal re-checks the pending list, and isSupplied gets true only when it is
        // empty.
        isLoadable.map(aBoolean -> loadingBanners.isEmpty())
                .filter(aBoolean -> aBoolean)
                .doOnNext(isSupplied::onNext)
                .subscribe();
        // toList collects every matching id into loadingBanners before any listener or load
        // starts, so an early answer cannot empty the list while others are still pending; if
        // nothing matches, isSupplied never emits.
        RxUtils.fromJsonArray(smartAds)
                .filter(jsonObject -> (firstContents.contains(jsonObject.optString("type")) ||
                        firstContents.contains(jsonObject.optString("banner_id"))))
                .doOnNext(jsonObject -> loadingBanners.add(jsonObject.optString("banner_id")))
                .toList()
                .toObservable()
                .flatMap(Observable::fromIterable)//separate to loadItems
                .doOnNext(jsonObject -> loadedHandle(jsonObject, loadingBanners, loadedContent, isLoadable))
                .doOnNext(SmartAds::initLoad)
                .subscribe(jsonObject -> Logger.v(TAG, "init load first content: " + jsonObject), throwable -> Logger.e(TAG, "error init load first adContent", throwable));
        // take(1) stops after the first completion signal; the publish runs once for each
        // subscriber to the returned observable.
        return isSupplied
                .take(1L)
                .doOnNext(aBoolean -> Rx.publish("first_content_loaded", TAG, loadedContent))
                .doOnNext(aBoolean -> Logger.d(TAG, "isLoadFirstContent : " + aBoolean));
    }


    private static void loadedHandle(JSONObject exactSmartAds, List<String> loadingItem, List<Map<String, Object>> loadedItem, BehaviorSubject<Boolean> isLoadable) {
        // Waits for the first "smart_ad_loaded" event with this banner_id, then removes it from
        // the pending list, records its banner_id, type and ad_kind, and signals isLoadable.
        Rx.subscribeOnComputation("smart_ad_loaded")
                .filter(itemLoading -> exactSmartAds.optString("banner_id").equals(((Map) itemLoading).get("banner_id")))
                .take(1L)
                .doOnNext(itemLoading -> loadingItem.remove(exactSmartAds.optString("banner_id")))
                .doOnNext(itemLoading -> loadedItem.add(new HashMap<String, Object>() {{
                    put("banner_id", ((Map) itemLoading).get("banner_id"));
                    put("type", ((Map) itemLoading).get("type"));
                    put("ad_kind", ((Map) itemLoading).get("ad_kind"));
                }}))
                .doOnNext(itemLoading -> isLoadable.onNext(true))
                .subscribe(itemLoading -> Logger.d(TAG, "first content load " + itemLoading));
    }

    private void fillIdWithType(String id, String type) {
        idWithType.put(id, type);
    }

    private void checkAndfillStandardBannersId(String id, String engine) {
        // Only these two engine values mark a banner as standard, adding it to every flow_queue
        // batch.
        if (Arrays.asList("commercial_standard", "eco_standard").contains(engine)) {
            standardBannersId.add(id);
        }
    }
}

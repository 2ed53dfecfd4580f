/*
 * Tracks which smart-ad banners are ready, per banner id and ad kind, and turns a banner space's
 * content items into a stream of items that can be shown now. Other code reports readiness through
 * addReadySmartAd and removeReadySmartAd, which both publish a "ready_smart_ad_status_changed"
 * event. checkReadyContent reads that same shared map to match items to ready banners and merge in
 * options from flow elements. It then picks an ad_kind and filters by ad status and readiness. The
 * stream's filters read the internet state and the ad status only when it runs, so both setters
 * need to be called before it is subscribed.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IBannerSpaceContent;
import com.obrinex.sadmanager.base.IContentItem;
import com.obrinex.sadmanager.support.SAdManagerStatus;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ContentAvailableHandler {
    /**
     * Also used as the payload of the published ready-status events.
     */
    private static String TAG = "eco-content-available";
    private InternetState internetState;
    private SAdManagerStatus adStatus;
    /**
     * Keyed by banner id. Each value holds "banner_id" and "type" as strings plus one Boolean per
     * ad kind that is true while that kind is ready, for example {banner_id: b1, type: video,
     * rewarded: true, interstitial: false}.
     */
    private Map<String, Map<String, Object>> readyIdSmartAdWithType = new ConcurrentHashMap<>();

    public ContentAvailableHandler() { }

    /**
     * Returns the live map itself, so callers see and can change the same state the stream reads.
     */
    public Map<String, Map<String, Object>> getReadyIdSmartAdWithType() {
        return readyIdSmartAdWithType;
    }

    public void setInternetState(InternetState internetState) {
        this.internetState = internetState;
    }  
    
    public void setAdStatus(SAdManagerStatus adStatus) {
        this.adStatus = adStatus;
    }

    /**
     * Creates or extends the entry for the banner id and marks the given kind ready, overwriting
     * the stored type with the latest one. Adding rewarded and then interstitial for b1 leaves
     * both true under one entry.
     */
    public void addReadySmartAd(Map<String, Object> smartAd) {
        String adId = (String)smartAd.get("banner_id");
        String type = (String)smartAd.get("type");
        String adKind = (String)smartAd.get("ad_kind");

        Map<String, Object> adKinds = readyIdSmartAdWithType.get(adId);

        // A new map is made only when the id is unknown, so kinds reported earlier for the same id
        // are kept.
        if (adKinds == null) adKinds = new HashMap<String, Object>();

        adKinds.put("banner_id", adId);
        adKinds.put("type", type);
        adKinds.put(adKind, true);

        readyIdSmartAdWithType.put(adId, adKinds);

        Logger.d(TAG, "addReadySmartAd");

        // Published after the map is updated, so listeners that react by querying this handler see
        // the new entry.
        com.obrinex.rxbase.Rx.publish("ready_smart_ad_status_changed", TAG);

    }

    /**
     * Marks a kind not ready but keeps the entry, so the id still counts as a ready key in
     * checkAndGetItemsFromType. Nothing changes when the id is unknown or was registered with a
     * different type.
     */
    public void removeReadySmartAd(Map<String, Object> smartAd) {
        String adId = (String)smartAd.get("banner_id");
        String type = (String)smartAd.get("type");
        String adKind = (String)smartAd.get("ad_kind"); 

        Map<String, Object> adKinds = readyIdSmartAdWithType.get(adId);

//      first need to get ad_kinds
        if (adKinds == null) return;

//      second need to get same type as we shown
        if (!adKinds.get("type").equals(type)) return;

//      third we need to set that adId-adKind status to false
        adKinds.put(adKind, false);

//      notify that ready ads were changed
        com.obrinex.rxbase.Rx.publish("ready_smart_ad_status_changed", TAG);
    }

    /**
     * The "forced" setting defaults to false. With it set, flow elements are ignored and each
     * resolved item keeps only its own options.
     */
    public Observable<IContentItem> checkReadyContent(IBannerSpaceContent spaceContent, List<IContentItem> flowElements) {
        Boolean forced = spaceContent.settings().optBoolean("forced", false);

        // The whole list is one emission, so the internet check runs once per subscription, before
        // the list is flattened, and a false state yields an empty stream.
        return  Observable.just(spaceContent.listContentItems())

                .doOnNext(iContentItems -> {
                    Logger.d("TestReady", "checkReadyContent internetState");
                })

                .filter(items -> internetState.getState())

                .doOnNext(iContentItems -> {
                    Logger.d(TAG,"Internet is available. Loading the ad.");
                })

                .flatMap(items -> Observable.fromIterable(items))

                .doOnNext(items -> {
                    Logger.d("TestReady", "fromIterable(items) ");
                })

                .concatMap(contentItem -> {
//                  Here we check if current flow element type exists at ready-content and get it's ids and cloned items
                    return checkAndGetItemsFromType(contentItem);
                })

                .doOnNext(items -> {
                    Logger.d("TestReady", "checkAndGetItemsFromType end ");
                })

                .flatMap(contentItem -> {
//                  Here we take ready ids and get new combined item array of current flow element
                    return filterItemByFlow(contentItem, flowElements, forced);
                })

                .doOnNext(items -> {
                    Logger.d("TestReady", "filterItemByFlow end ");
                })

//              here we add all findings options to current contentItem
                .doOnNext(contentItem -> {
                    // Looked up again by id. SadManager clears and refills this live map on a new
                    // config, so the entry can be gone by now; SadManager drops such a check.
                    addKindsToOptions(readyIdSmartAdWithType.get(contentItem.id()), contentItem.options());
                })

                .doOnNext(items -> {
                    Logger.d("TestReady", "addKindsToOptions end ");
                })

//              here we check if ad kind is acceptable (AllElemets/RewardsOnly/etc)
                .filter(contentItem -> { 
                    // ad_kind here has already been rewritten by addKindsToOptions whenever the
                    // banner's entry holds a recognised kind.
                    return isAllowed(contentItem.options());
                })

                .doOnNext(items -> {
                    Logger.d("TestReady", "isAllowed end ");
                })

//              here we check if current ad (id and type) exists and is available
                .filter(contentItem -> {
                    // Runs last, so an item passes only if the kind it ended up with is ready in
                    // its banner's entry.
                    return checkAdKindReady(readyIdSmartAdWithType.get(contentItem.id()), contentItem.options());
                })

                .doOnNext(items -> {
                    Logger.d("TestReady", "checkAdKindReady end ");
                });
    }

    /**
     * Without forced, the item is emitted once for each flow element that shares its id or its
     * banner's type, or once for every flow element when the banner has "standard" set true. Each
     * emission is the same instance, so later matches only add option keys that earlier ones left
     * unset. With no match the item is dropped.
     */
    private Observable<IContentItem> filterItemByFlow(IContentItem contentItem, List<IContentItem> flowElements, Boolean forced){
        if(forced){
            return Observable.just(contentItem);
        } else {
            return Observable.fromIterable(flowElements).cast(IContentItem.class)
                    .filter(flow -> flow.id()
                            .equals(contentItem.id())
                            || flow.type()
                            .equals(readyIdSmartAdWithType.get(contentItem.id()).get("type"))
                            || Boolean.TRUE.equals(readyIdSmartAdWithType.get(contentItem.id()).get("standard")))
                    .map(flowItem -> addSettingsFromFlow(contentItem, flowItem));
        }
    }

    /**
     * An item whose id is itself a ready key yields one clone with the same id. Otherwise it
     * yields a clone renamed to each ready banner whose type equals the item's type. For example,
     * item x of type video, with entries a (video) and b (banner), gives one clone with id a, and
     * it gives nothing if no type matches.
     */
    private Observable<IContentItem> checkAndGetItemsFromType(IContentItem contentItem){
        // Counts the entries visited, so the error log shows how far iteration got before a
        // failure.
        final AtomicInteger iterator = new AtomicInteger();

        return readyIdSmartAdWithType.containsKey(contentItem.id()) ? Observable.just(contentItem.cloneWithNewId(contentItem.id()))
                            :  Observable.fromIterable(readyIdSmartAdWithType.entrySet())
                            .doOnNext(item ->iterator.getAndIncrement())
                    
                            .doOnNext(items -> {
                                Logger.d("TestReady", "fromIterable(readyIdSmartAdWithType.entrySet()  " + items.getValue());
                            })

                            .filter(smartReadyMap -> smartReadyMap.getValue().get("type").equals(contentItem.type()))

                            .doOnError(throwable -> {
                                Logger.e(TAG, "readyIdSmartAdWithType_error" + readyIdSmartAdWithType.toString()
                                        + ",iterator=" + iterator.get());
                            })

                            .doOnNext(items -> {
                                Logger.d("TestReady", "cloneWithNewId end " + items.getValue());
                            })

                            .map(smartReadyMap -> contentItem.cloneWithNewId(smartReadyMap.getKey()))

                            .doOnNext(items -> {
                                Logger.d("TestReady", "cloneWithNewId end " + items.id());
                            })
                            
                            .map(iContentItem -> iContentItem);

    }

    private static IContentItem addSettingsFromFlow(IContentItem contentItem, IContentItem contentItemFromFlow) {
        Map<String, Object> flowOptions = new HashMap<>(contentItemFromFlow.options());
        // A copy, so the flow item keeps its own options for later items. Content-item options win
        // over flow options. For example, content {ad_kind: rewarded} plus flow {id, type, ad_kind:
        // interstitial, delay: 3} adds only delay.
        flowOptions.remove("id");
        // Dropping id and type keeps a flow element from renaming or retyping the content item.
        flowOptions.remove("type");
        
//      we must remove all options from flow, that also exist into smart_ad client options
        flowOptions.keySet().removeAll(contentItem.options().keySet());
        
//      then we add them to intial content item
        contentItem.options().putAll(flowOptions);
        
        // Returns the same, now changed, instance rather than a copy.
        return contentItem;
    }

    /**
     * "standard" counts as ready just by being present, while other kinds need a true value. So a
     * kind cleared by removeReadySmartAd fails here, and so does a kind the entry never had.
     */
    private static boolean checkAdKindReady(Map<String, Object> adKinds, Map<String, Object> options) {
        String adKind = (String)options.get("ad_kind");

        Logger.d(TAG, adKind + " checkAdKindReady:" + (Boolean)adKinds.get(adKind));

        if(adKinds.containsKey(adKind)){
            return adKind.equals("standard") ? true : (Boolean)adKinds.get(adKind); 
        } else {
            return false;
        }
    }

    /**
     * Every Boolean entry takes part whatever its value, so a kind marked false still sets ad_kind
     * here and is rejected later by checkAdKindReady.
     */
    private static void addKindsToOptions(Map<String, Object> adKinds, Map<String, Object> options) {
        Map<String, Object> bannerIdOptions;

        // The rewarded flag is read from a nested "options" map when one exists, otherwise from
        // the options themselves.
        if (options.isEmpty() || options.get("options") == null){
            bannerIdOptions = options;
        } else {
            bannerIdOptions = (Map<String, Object>) options.get("options");
        }

        // Each recognised kind overwrites "ad_kind", so when a banner has several kinds the one
        // iterated last decides, except that "interstitial" leaves a "rewarded" in place. HashMap
        // iteration order is not defined.
        for (Map.Entry<String, Object> adKind : adKinds.entrySet()) {
            if (adKind.getValue() instanceof Boolean) {
                
                switch(adKind.getKey()){
                    case "rewarded":
                        // A ready rewarded kind stays "rewarded" only when those options carry
                        // rewarded=true; otherwise it becomes "interstitial".
                        if(bannerIdOptions.containsKey("rewarded") 
                        && (Boolean)bannerIdOptions.get("rewarded")){
                            options.put("ad_kind", "rewarded");
                        } else {
                            options.put("ad_kind", "interstitial");
                        }
                        break;
                    case "interstitial":
                        if (!"rewarded".equals(options.get("ad_kind"))) {
                            options.put("ad_kind", "interstitial");
                        }
                        break;
                    case "launch_screen":
                        options.put("ad_kind", "launch_screen");
                        break;
                    case "standard": 
                        options.put("ad_kind", "standard");
                        break;
                    case "offer":
                        options.put("ad_kind", "offer");
                        break;
                    default:
                        break;
                } 

            }
        }
    }

    /**
     * AllElemets allows every kind. RewardsAndOffers allows rewarded, offer and launch_screen.
     * RewardsOnly allows only rewarded, OffersOnly allows offer and launch_screen, and any other
     * status allows nothing.
     */
    private boolean isAllowed(Map<String, Object> options) {
        
        String adKind = (String)options.get("ad_kind");
        boolean result = true;

        switch(adStatus) {
            default: 
                result = false;
                break;
            case AllElemets:
                result = true;
                break;
            case RewardsAndOffers:
                if (!(adKind.equals("rewarded") || adKind.equals("offer") || adKind.equals("launch_screen")))
                    result = false;
                break;
            case RewardsOnly:
                result = adKind.equals("rewarded");
                break;
            case OffersOnly:
                result = (adKind.equals("offer") || adKind.equals("launch_screen"));
                break;
        }

        return result;
    }

    /**
     * True as soon as any banner has this kind set to true. A kind that is marked false or was
     * never added gives false, and so does an empty map.
     */
    public boolean isAdKindContentReady(String checkedAdKind) {
        for (Map<String, Object> adKinds : readyIdSmartAdWithType.values()) {
            if (adKinds.containsKey(checkedAdKind)) {
                if (Boolean.TRUE.equals(adKinds.get(checkedAdKind)))
                    return true;
            }
        }

        return false;
    }
}

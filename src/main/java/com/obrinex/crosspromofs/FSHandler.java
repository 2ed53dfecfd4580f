/*
 * Keeps a registry of full-screen offers keyed by banner id and launches OfferActivity for one of
 * them when a "show_<bannerId>" event arrives through Rx or when a random offer is requested.
 * showFsOffer copies the incoming item map and takes its "options" sub-map. It merges offer, ad,
 * purchase, purchase-extra, preference, device and orientation entries into it, parses the result
 * into CPFSOptions, stores that on OfferActivity and starts the activity on the main thread. The
 * BehaviorSubject must already hold an activity, because its value is read for resources,
 * telephony, parsing, the intent and startActivity.
 */
package com.obrinex.crosspromofs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.obrinex.crosspromofs.options.CPFSOptions;
import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.utils.ResourceManager;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FSHandler {
    private static String TAG = "eco-cpfs-fshandler";
    private BehaviorSubject<Activity> activityBehaviorSubject;
    PurchaseManager purchaseManager;
    PreferenceStorageManager preferenceStorageManager;


    /**
     * Registered offers by banner id; a later offer with the same id replaces the earlier one.
     */
    private Map<String, FSOffer> fsOfferMap = new HashMap<>();
    /**
     * The live "show_" subscription for each banner id in fsOfferMap, kept so it can be disposed
     * on replacement or removal.
     */
    private Map<String, Disposable> fsOfferDisposableMap = new HashMap<>();

    public FSHandler(BehaviorSubject<Activity> activityBehaviorSubject, PurchaseManager purchaseManager,
                     PreferenceStorageManager preferenceStorageManager) {
        this.activityBehaviorSubject = activityBehaviorSubject;
        this.purchaseManager = purchaseManager;
        this.preferenceStorageManager = preferenceStorageManager;
    }


    /**
     * Skips an offer whose banner id is registered with an equal updated value. Otherwise it
     * stores the offer and resubscribes, so a changed version replaces the old entry and its
     * listener.
     */
    public void addFsOffer(FSOffer fsv) {
        if(fsOfferMap.containsKey(fsv.getBannerId())) {
            // same offer version is already registered
            if (fsOfferMap.get(fsv.getBannerId()).getUpdated().equals(fsv.getUpdated())) {
                return;
            }
        }
        fsOfferMap.put(fsv.getBannerId(), fsv);

        // The inner onErrorResumeNext turns a failed show into an empty result, so the outer
        // subscription survives: if the first "show_X" event fails, a second "show_X" event is
        // still handled.
        Disposable disposable = Rx.subscribe("show_" + fsv.getBannerId(), Map.class)
                .flatMap(itemMap -> showFsOffer(fsv, itemMap)
                        .doOnError(throwable -> Logger.e(TAG, String.format("show offer error. banner_id = %s", fsv.getBannerId())))
                        .onErrorResumeNext(Observable.empty()))
                .subscribe(intent -> Logger.d(TAG, "init start offerActivity"),
                        throwable -> Logger.e(TAG, String.format("show offer error. banner_id = %s", fsv.getBannerId())));

        // Disposes the previous listener for this banner id so only the newest subscription reacts
        // to its events.
        if(fsOfferDisposableMap.get(fsv.getBannerId()) != null) {
            fsOfferDisposableMap.get(fsv.getBannerId()).dispose();
        }
        fsOfferDisposableMap.put(fsv.getBannerId(), disposable);
    }


    /**
     * Picks an index from randomIntObservable bounded by the map size and takes the offer at that
     * position in the values array. The returned subscription is not stored, so removeFsOffer
     * cannot cancel it.
     */
    public void showRandomFSOffer(Map<String, Object> itemMap) {
        RxUtils.randomIntObservable(fsOfferMap.size())
                .map(random -> fsOfferMap.values().toArray()[random])
                .cast(FSOffer.class)
                .flatMap(fsOffer -> showFsOffer(fsOffer, itemMap))
                .subscribe(obs -> Logger.d(TAG, "random. init start videoActivity"),
                        throwable -> Logger.e(TAG, String.format("show random video error.")));
    }


    /**
     * Removing an unknown banner id changes nothing; for a known one the map entry goes and its
     * listener is disposed.
     */
    public void removeFsOffer(FSOffer fsOffer) {
        fsOfferMap.remove(fsOffer.getBannerId());
        if(fsOfferDisposableMap.get(fsOffer.getBannerId()) != null) {
            fsOfferDisposableMap.get(fsOffer.getBannerId()).dispose();
        }
        fsOfferDisposableMap.remove(fsOffer.getBannerId());
    }


    private Observable<Intent> showFsOffer(FSOffer fsv, Map<String, Object> itemMap) {
         // The HashMap copy is shallow, so a caller-supplied "options" map is the same object that
         // the setters below write into.
         return Observable.just(new HashMap(itemMap))
                // take options
                .map(dict -> dict.get("options") == null ? new HashMap<String, Object>() : (HashMap<String, Object>) dict.get("options"))
                // set offer
                .map(options -> setOffer(fsv, options))
                // set ad options
                .map(options -> setAdOptions(fsv, options))
                // set purchase
                .map(options -> setPurchase(options))
                // set purchase extras
                .map(options -> setPurchaseExtras(options))
                // set preferences options
                .map(options -> setPreferenceExtras(options))
                // set device options
                .map(options -> setDeviceOptions(options))
                // set fsv orientation
                .map(options -> {
                    options.put("orientation", fsv.getOrientation());
                    return options;
                })
                // parse options dictionary to CPFSOptions
                .flatMap(options -> parseOptions(options)).doOnNext(cpfsOptions -> OfferActivity.setCpvOptions(cpfsOptions))
                // create intent
                .map(cpvOptions -> createIntent(cpvOptions))
                .doOnError(e -> Rx.publish("item_failed_to_show", TAG, "banner_id", fsv.getBannerId(), "type", fsv.getType(), "ad_kind", itemMap.get("ad_kind")))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(obs -> Logger.d(TAG, "main thread" + Thread.currentThread().getName()))
                // start activity
                .doOnNext(intent -> activityBehaviorSubject.getValue().startActivity(intent));
    }


    /**
     * putAll overwrites same-named keys in the ad_options sub-map: caller entries
     * {"type":"a","x":1} become type from the offer, with x kept.
     */
    private Map<String, Object> setAdOptions(FSOffer fsv, Map<String, Object> paramsDictionary) {
        Map<String, Object> adOptions = new HashMap<String, Object>()
        {{
            put("banner_id", fsv.getBannerId());
            put("type", fsv.getType());
        }};
        setOptionsItemToConfig("ad_options", adOptions, paramsDictionary);
        return paramsDictionary;
    }


    private Map<String, Object> setOffer(FSOffer fsOffer, Map<String, Object> paramsDictionary) {
        Map<String, Object> offerOptions = new HashMap<String, Object>()
        {{
            put("banner_id", fsOffer.getBannerId());
            put("type", fsOffer.getType());
            // The offer's HTML file path is turned into a resource path through ResourceManager,
            // using the current activity as its context.
            put("offer_path", ResourceManager.getInstance(activityBehaviorSubject.getValue()).getResoursePath(fsOffer.getHtmlFilePath()));
        }};
        setOptionsItemToConfig("offer_options", offerOptions, paramsDictionary);
        return paramsDictionary;
    }


    private Map<String, Object> setPurchase(Map<String, Object> paramsDictionary) {
        Map<String, Object> purchaseOptions = new HashMap<String, Object>()
        {{
            put("inapps", purchaseManager.getInapps());
            put("subscriptions", purchaseManager.getSubscriptions());
        }};
        setOptionsItemToConfig("purchase_options", purchaseOptions, paramsDictionary);
        return paramsDictionary;
    }


    private Map<String, Object> setDeviceOptions(Map<String, Object> paramsDictionary) {
        Map<String, Object> deviceOptions = new HashMap<String, Object>()
        {{
            // Sends only the lower-cased language of the default locale, not its country; the
            // country goes under "region".
            put("locale", Locale.getDefault().getLanguage().toLowerCase());
            put("region", getRegion());
        }};

        setOptionsItemToConfig("device_options", deviceOptions, paramsDictionary);
        return paramsDictionary;
    }


    /**
     * Prefers the network country ISO from TelephonyManager. Any exception, such as a missing
     * activity or service, falls back to the default locale's country, lower-cased.
     */
    private String getRegion() {
        try {
            TelephonyManager tmInstance = (TelephonyManager) activityBehaviorSubject.getValue().getSystemService(Context.TELEPHONY_SERVICE);
            return tmInstance.getNetworkCountryIso().toLowerCase();
        } catch (Exception e) {}
        return Locale.getDefault().getCountry().toLowerCase();
    }


    private Map<String, Object> setPurchaseExtras(Map<String, Object> paramsDictionary) {
        Map<String, Object> purchaseExtraOptions = new HashMap<String, Object>()
        {{
            // Copies whatever PurchaseManager returns for each update, completion and failure
            // getter under fixed keys; the values are not inspected here.
            put("inAppDidUpdate", purchaseManager.getDidUpdateInApps());
            put("subscriptionsDidUpdate", purchaseManager.getDidUpdateSubscriptions());

            put("inAppPurchaseDidComplete", purchaseManager.getInAppPurchaseDidComplete());
            put("inAppRestoreDidComplete", purchaseManager.getInAppRestoreDidComplete());
            put("subscriptionPurchaseDidComplete", purchaseManager.getSubscriptionPurchaseDidComplete());
            put("subscriptionRestoreDidComplete", purchaseManager.getSubscriptionRestoreDidComplete());

            put("restoreFailedWithError", purchaseManager.getRestoreDidFailWithError());
            put("didFailToUpdateInAppsAndSubscriptionsWithError", purchaseManager.getDidFailToUpdateInAppsAndSubscriptionsWithError());
        }};

        setOptionsItemToConfig("purchase_extra_options", purchaseExtraOptions, paramsDictionary);
        return paramsDictionary;
    }


    private Map<String, Object> setPreferenceExtras(Map<String, Object> paramsDictionary) {
        Map<String, Object> preferenceExtraOptions = new HashMap<String, Object>()
        {{
            // Both preference entries come straight from PreferenceStorageManager and, like the
            // purchase extras, are merged only into the "preference_extra_options" sub-map.
            put("onCurrentPreferences", preferenceStorageManager.getOnCurrentPreferences());
            put("onPreferenceChange", preferenceStorageManager.getOnPreferenceChange());
        }};

        setOptionsItemToConfig("preference_extra_options", preferenceExtraOptions, paramsDictionary);
        return paramsDictionary;
    }


    /**
     * merge options into the config dict under the given key
     * @param item - key in the config dict
     * @param options - options to merge
     * @param params - config dict
     * @return always null
     */
    private Map<String, Object> setOptionsItemToConfig(String item, Map<String, Object> options, Map<String, Object> params) {
        // Creates the sub-map only when the key is absent, so entries the caller supplied under
        // that key are kept and merged with the new ones.
        if(!params.containsKey(item))
            params.put(item, new HashMap<String, Object>());

        ((Map<String, Object>)params.get(item)).putAll(options);
        return null;
    }


    /**
     * parse all options to CPFSOptions object
     * @param paramsDictionary - source params map
     */
    private Observable<CPFSOptions> parseOptions(Map<String, Object> paramsDictionary) {
        // A new parser is built on each call with the current activity; it returns an Observable,
        // which is why showFsOffer uses flatMap here.
        return new CPFSRequestParametersParser(activityBehaviorSubject.getValue()).optionsWithDictionary(paramsDictionary);
    }


    /**
     * create offer intent
     * @param cpvOptions parsed options
     * @return newly created intent for OfferActivity
     */
    private Intent createIntent(CPFSOptions cpvOptions) {
        // The cpvOptions argument is not read; the intent only names OfferActivity with the
        // current activity as its context.
        return new Intent(activityBehaviorSubject.getValue(), OfferActivity.class);
    }

}

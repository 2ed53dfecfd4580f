/*
 * Connects full-screen cross-promo offers to app-wide event topics when the class loads. One
 * handler is built from the first activity and published through a behavior subject. Both
 * pipelines wait for it with withLatestFrom, so load or show requests that arrive before the
 * handler exists are dropped. Load requests become offers whose resources are fetched before each
 * offer is added to the handler and announced as loaded. Show requests ask the handler to show a
 * random offer with the given options.
 */
package com.obrinex.crosspromofs;

import android.annotation.SuppressLint;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.SadManager;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("CheckResult")
public class CPFSManager extends SadManager {

    private static String TAG = "eco-cpfs-manager";

    /**
     * Event and option key names. No code in this class reads them.
     */
    public final static String SUBSCRIPTION_PURCHASE_DID_COMPLETE = "subscriptionPurchaseDidComplete";
    public final static String SUBSCRIPTION_RESTORE_DID_COMPLETE = "subscriptionRestoreDidComplete";
    public final static String SUBSCRIPTIONS_DID_UPDATE = "subscriptionsDidUpdate";
    public final static String IN_APP_PURCHASE_DID_COMPLETE = "inAppPurchaseDidComplete";
    public final static String IN_APP_RESTORE_DID_COMPLETE = "inAppRestoreDidComplete";
    public final static String INAPPS_DID_UPDATE = "inAppDidUpdate";
    public final static String RESTORE_FAILED_WITH_ERROR = "restoreFailedWithError";
    public final static String DID_FAIL_TO_UPDATE_IN_APPS_AND_SUBSCRIPTIONS_WITH_ERROR = "didFailToUpdateInAppsAndSubscriptionsWithError";
    public final static String CURRENT_PREFERENCE_FIELD = "onCurrentPreferences";
    public final static String PREFERENCE_CHANGE_FIELD = "onPreferenceChange";
    public static final String PREFERENCE_EXTRA_OPTIONS = "preference_extra_options";
    public static final String DEVICE_OPTIONS = "device_options";
    public static final String PURCHASE_OPTIONS = "purchase_options";
    public static final String PURCHASE_EXTRA_OPTIONS = "purchase_extra_options";
    public static final String OFFER_OPTIONS = "offer_options";
    public static final String OPT_LOCALE = "locale";
    public static final String OPT_REGION = "region";
    public static final String OPT_INAPPS = "inapps";
    public static final String OPT_SUBSCRIPTIONS = "subscriptions";
    public static final String OPT_OFFER_PATH = "offer_path";
    /**
     * Holds the single handler as a behavior subject, so both late subscribers and getValue see it
     * once it has been created.
     */
    static BehaviorSubject<FSHandler> fsHandler = BehaviorSubject.create();
    static String SDK = "cross_promo";

    static {
        // Both managers are fetched when the class loads, but the handler that uses them is built
        // only when the activity stream first emits. Because of take(1), only one handler is
        // created even if the activity later changes.
        PurchaseManager purchaseManager = PurchaseManager.getInstance();
        PreferenceStorageManager preferenceStorageManager = PreferenceStorageManager.getInstance(activity);
        activity.take(1).doOnNext(x -> fsHandler.onNext(new FSHandler(activity, purchaseManager, preferenceStorageManager))).subscribe(x -> Logger.d(TAG, "fsHandler create"));
        // Load requests from all three offer topics share one pipeline, and resource loading runs
        // on the io scheduler. The base URL is rebuilt from the current app config for each offer.
        // An offer is passed on only after its resource load emits, and the time interval is used
        // only for logging. An error drops only the load request that caused it, so later load
        // requests are still handled.
        Observable.merge(
                Rx.subscribeOnComputation("load_offer_eco_fs", JSONObject.class),
                Rx.subscribeOnComputation("load_start_offer_eco_fs", JSONObject.class),
                Rx.subscribeOnComputation("load_special_offer_eco_fs", JSONObject.class))
                .withLatestFrom(fsHandler.take(1), (j, fs) -> j)
                .observeOn(Schedulers.io())
                .flatMap(json -> Observable.just(json)
                        .map(j -> new FSOffer(j, keysJson.getValue().optString("orientation")))
                        .doOnNext(s -> Logger.v(TAG, "init load " + s.getHtmlFilePath() + ": " + s.getBannerId()))
                        .flatMap(fsOffer -> fsOffer.loadResource(activity.getValue(), getBaseUrl(appConfigJson.getValue().optJSONObject("acs").optString("main_acs_domain"))).timeInterval().doOnNext(s -> Logger.d(TAG, "Time interval: " + s)).map(s -> fsOffer))
                        .doOnNext(fs -> fsHandler.getValue().addFsOffer(fs))
                        .doOnError(e -> Logger.e(TAG, "ошибка загрузки fs_video_eco_video", e))
                        .onErrorResumeNext(Observable.empty()))
                .subscribe(s -> Rx.publish("smart_ad_loaded", TAG, "banner_id", s.getBannerId(), "type", s.getType(), "ad_kind", "offer"), e -> {
                    // Each offer load swallows its own errors, so anything reaching this point
                    // failed outside that per-request chain and is rethrown as unhandled.
                    throw new OnErrorNotImplementedException(e);
                });
        // Show requests are not moved to another scheduler, so the handler runs on the thread the
        // topic emits on. getValue returns the handler here because withLatestFrom passes items
        // only after the handler has been emitted.
        Observable.merge(Rx.subscribe("show_offer_eco_fs", Map.class), Rx.subscribe("show_start_offer_eco_fs", Map.class), Rx.subscribe("show_special_offer_eco_fs", Map.class))
                .withLatestFrom(fsHandler.take(1), (s, fs) -> s)
                .doOnNext(options -> fsHandler.getValue().showRandomFSOffer(options))
                .subscribe(s -> {});
    }

    // Reduces the given URL to "protocol://host"; empty if it cannot be parsed.
    private static String getBaseUrl(String mainAdminDomain) {
        URL url = null;
        try {
            url = new URL(mainAdminDomain);
        } catch (MalformedURLException e) {
            Logger.d(TAG, e.getMessage());
        }
        // Only the protocol and host are kept, so the port, path and query are dropped. A value
        // that cannot be parsed leaves url null, which gives an empty base.
        String result = url != null ? String.format("%s://%s", url.getProtocol(), url.getHost().trim()) : "";
        if (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }
}

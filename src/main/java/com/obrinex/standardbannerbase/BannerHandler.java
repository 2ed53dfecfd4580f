/*
 * Picks a banner size once from the device, then, for each added ad entity, listens on a
 * "prepare_<banner id>" event channel and turns each event's "options" map into banner options for
 * the shared SubstrateGenerator. addBannerOffer registers the entity and its subscription, and
 * removeBannersOffer disposes that subscription. Each event is copied, merged with ad and device
 * entries, parsed by BannerRequestParametersParser, handed to prepareView with the subject's
 * current activity, and delivered on the main thread. The sizes are static fields, so the last
 * handler constructed sets them for all handlers.
 */
package com.obrinex.standardbannerbase;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.obrinex.rxbase.Rx;
import com.obrinex.standardbannerbase.base.AdEntity;
import com.obrinex.standardbannerbase.options.BannerOptions;
import com.obrinex.utils.Dips;
import com.obrinex.utils.Logger;
import com.obrinex.utils.info.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

public class BannerHandler {
    private static String TAG = "eco-standard-base-handler";

    /**
     * Keyed by banner id, so it holds at most one entity per id: the most recently added one whose
     * updated value differed from the stored one.
     */
    private Map<String, AdEntity> bannerOffersMap = new HashMap<>();
    private Map<String, Disposable> bannersDisposableMap = new HashMap<>();
    /**
     * Static, so every handler shares these values and each constructor overwrites them.
     */
    private static int bannerWidthPixel;
    private static int bannerHeightPixel;
    /**
     * Stays true on phones and on tablets that fall back to 320x50, and is false only when a
     * tablet keeps 728x90. It is passed to getView and written into ad_options.
     */
    private boolean isStandard = true;
    private boolean isFirstStart = true;
    private BehaviorSubject<Activity> activityBehaviorSubject;
    SubstrateGenerator substrateGenerator;

    static final WeakHashMap<Object, String> references = new WeakHashMap<>();

    /**
     * The subject must already hold an activity, because the banner size is computed from its
     * value here.
     */
    BannerHandler(BehaviorSubject<Activity> activityBehaviorSubject) {
        this.activityBehaviorSubject = activityBehaviorSubject;
        calcBannerType(activityBehaviorSubject.getValue());
    }

    public boolean isStandard() {
        return isStandard;
    }

    private void calcBannerType(Context context) {
        int barHeightTopDp = 50;
        //start with the standard 728x90 banner size
        bannerWidthPixel = Dips.dipsToIntPixels(728, context);
        bannerHeightPixel = Dips.dipsToIntPixels(90, context);
        if (DeviceInfo.isTablet(context)) {
            //narrow tablets, or landscape tablets with little spare width, fall back to 320x50
            boolean isLessWidthTablet = DeviceInfo.getScreenWidth(context) < bannerWidthPixel;
            boolean isLandscapeOrientation = DeviceInfo.getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;
            // Ratio of screen width to banner width. For example, 960 / 728 ≈ 1.32 is at most
            // 1.34, so a landscape tablet drops to 320x50, while 1000 / 728 ≈ 1.37 keeps 728x90.
            boolean isTabletButNotTablet = (double) DeviceInfo.getScreenWidth(context) / (double) bannerWidthPixel <= 1.34;
            if ((isTabletButNotTablet && isLandscapeOrientation) || isLessWidthTablet) {
                bannerWidthPixel = Dips.dipsToIntPixels(320, context);
                bannerHeightPixel = Dips.dipsToIntPixels(barHeightTopDp, context);
            } else {
                // The only path that keeps the 728x90 dp size.
                isStandard = false;
            }

        } else {
            //for phone
            bannerWidthPixel = Dips.dipsToIntPixels(320, context);
            bannerHeightPixel = Dips.dipsToIntPixels(barHeightTopDp, context);
        }
    }

    public void showRandomBannerOffer(Map<String, Object> dict) {
    }

    /**
     * An id not seen before stores the entity and opens its subscription below.
     */
    public void addBannerOffer(AdEntity bannerOffer) {
        if (!bannerOffersMap.containsKey(bannerOffer.getBannerId())) {
            bannerOffersMap.put(bannerOffer.getBannerId(), bannerOffer);
        } else if (!bannerOffersMap.get(bannerOffer.getBannerId()).getUpdated().equals(bannerOffer.getUpdated())) {
            bannerOffersMap.put(bannerOffer.getBannerId(), bannerOffer);
            return;
        } else {
            return;
        }


        // An error from any preparation ends this subscription, so later prepare events for this
        // id go unhandled. removeBannersOffer disposes it.
        bannersDisposableMap.put(bannerOffer.getBannerId(), Rx.subscribe("prepare_" + bannerOffer.getBannerId(), Map.class)
              .flatMap(arg -> prepareBannerOffer(bannerOffer,(Map<String, Object>) arg))
                .doOnNext(generator -> {
                    //track generators weakly to log how many are still alive
                    WeakReference<SubstrateGenerator> gen = new WeakReference<SubstrateGenerator>(generator);
                    // Only the size of references is read, for the log line below.
                    references.put(gen, "hello");
                })
                .doOnNext(generator -> Logger.d(TAG, "references:" + references.size()))
              .map(generator -> "")
              .subscribe(str -> Logger.d(TAG, "init shown banner"), e -> Logger.e(TAG, String.format("show offer error. banner_id = %s", bannerOffer.getBannerId()))));

    }

    /**
     * Works for ids never added: both removals do nothing and nothing is disposed.
     */
    public void removeBannersOffer(AdEntity bannerOffer) {
        bannerOffersMap.remove(bannerOffer.getBannerId());
        if (bannersDisposableMap.get(bannerOffer.getBannerId()) != null) {
            bannersDisposableMap.get(bannerOffer.getBannerId()).dispose();
        }
        bannersDisposableMap.remove(bannerOffer.getBannerId());
    }

    private Observable<SubstrateGenerator> prepareBannerOffer(AdEntity bannerOffer, Map<String, Object> dict) {
        // Only the top-level map is copied, so the nested "options" map that setAdOptions and
        // setDeviceOptions write into is the same object as in the published event. A missing or
        // null "options" entry makes map return null, which RxJava reports as an error.
        return Observable.just(new HashMap<>(dict))
                .map(eventDic -> (HashMap<String, Object>)eventDic.get("options"))
                .map(config -> setAdOptions(bannerOffer, config))
                .map(config -> setDeviceOptions(config))
                .flatMap(config -> parseOptions(config))
                .doOnNext(bannerOptions -> SubstrateGenerator.getInstance().prepareView(activityBehaviorSubject.getValue(),bannerOptions))
                .map(bannerOptions -> SubstrateGenerator.getInstance())
                .doOnError(error -> {
                    // The error is still passed on after this step, which ends the outer
                    // subscription in addBannerOffer.
                    Rx.publish("fail_show_banner", TAG);
                    Logger.e(TAG, "standard banner error", error);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(generator -> Logger.d(TAG, "main thread" + Thread.currentThread().getName()));
    }

    private Observable<BannerOptions> setDelayIfFirstStart(BannerOptions bannerOptions) {
        if (this.isFirstStart) {
            return Observable.just(bannerOptions)
                    .doOnNext(options ->  Logger.d(TAG, "standard delay:" + bannerOptions.getBannersAdsStart()))
                    .delay(options -> Observable.timer(bannerOptions.getBannersAdsStart(), TimeUnit.SECONDS, AndroidSchedulers.mainThread()))
                    .doOnNext(time -> this.isFirstStart = this.isFirstStart ^ true);
        }
        return Observable.just(bannerOptions);
    }

    private Map<String, Object> setAdOptions(AdEntity bannerOffer, Map<String, Object> config) {
        Map<String, Object> adOption = new HashMap<>();
        adOption.put("banner_id", bannerOffer.getBannerId());
        adOption.put("type", bannerOffer.getType());
        // The view is requested with the current activity and isStandard, so its form follows the
        // size chosen in calcBannerType.
        adOption.put("view", bannerOffer.getView(activityBehaviorSubject.getValue(), isStandard));
        adOption.put("height", bannerHeightPixel);
        adOption.put("width", bannerWidthPixel);
        adOption.put("isStandard", isStandard);
        adOption.put("isAutoRefresh", bannerOffer.isAutoRefresh());
        adOption.put("promo_id", bannerOffer.getPromoId());
        adOption.put("sdk", bannerOffer.getSdkName());
        setOptionsItemToConfig("ad_options", adOption, config);
        return config;
    }

    private Map<String, Object> setDeviceOptions(Map<String, Object> config) {
        Map<String, Object> deviceOptions = new HashMap<>();
        // Keeps the first two letters of the three-letter language code, so "eng" becomes "en".
        deviceOptions.put("locale", Locale.getDefault().getISO3Language().substring(0, 2).toLowerCase());
        setOptionsItemToConfig("device_options", deviceOptions, config);
        return config;
    }

    private Observable<BannerOptions> parseOptions(Map<String, Object> config) {
        return new BannerRequestParametersParser(activityBehaviorSubject.getValue()).optionsWithDictionary(config);
    }

    /**
     * Merges options into the sub-map under optionToAdd, creating that sub-map if absent, and
     * overwrites keys already there. Callers rely on this change to config, not on the null return
     * value.
     */
    private Map<String, Object>  setOptionsItemToConfig(String optionToAdd, Map<String, Object> options, Map<String, Object> config) {
        if (!config.containsKey(optionToAdd)) {
            config.put(optionToAdd, new HashMap<>());
        }
        ((Map<String, Object>) config.get(optionToAdd)).putAll(options);
        return null;
    }
}

/*
 * Wires the full-screen cross-promo video feature into the app's message bus once, at class load.
 * The static block creates one FSHandler from the first activity emission and caches it in a
 * replayable subject. Load requests then build and download an FSVideo, register it with the
 * handler and announce it as loaded. Show requests are passed to the same handler. Both kinds of
 * request are ignored until the handler exists.
 */
package com.obrinex.crosspromovideo;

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

/**
 * The Disposables returned by subscribe are dropped on purpose, so these subscriptions stay alive
 * as long as the class is loaded.
 */
@SuppressLint("CheckResult")
public class CPVManager extends SadManager {

    private static String TAG = "eco-cpv-manager";
    /**
     * Replays the single FSHandler to late subscribers, and lets the load and show pipelines read
     * it with getValue once they have been let through.
     */
    static BehaviorSubject<FSHandler> fsHandler = BehaviorSubject.create();

    /**
     * Key names shared with other classes; nothing in this class reads them.
     */
    public static final String PLAYER_ITEM = "player_item";
    public static final String MARKET_URL = "market_url";

    public static final String COUNT_OF_RATING = "count_of_rating";
    public static final String COUNT_OF_RATING_STARS = "count_of_rating_stars";
    public static final String IS_HIDDEN_COUNT_OF_RATING = "is_hidden_count_of_rating";
    public static final String ICON = "icon";
    public static final String BACKGROUND_IMAGE = "background_image";
    public static final String BACKGROUND_COLOR_OF_GET_APP_BTN = "background_color_of_get_app_btn";
    public static final String TEXT_COLOR_OF_GET_APP_BTN = "text_color_of_get_app_btn";
    public static final String TEXT_COLOR_OF_TITLE = "text_color_of_title";
    public static final String TEXT_COLOR_OF_COUNT_OF_RATING = "text_color_of_count_of_rating";
    public static final String IMAGE_OF_GET_APP_BTN = "image_of_get_app_btn";
    public static final String IMAGE_OF_FULL_STAR = "image_of_full_star";
    public static final String IMAGE_OF_HALF_STAR = "image_of_half_star";
    public static final String IMAGE_OF_EMPTY_STAR = "image_of_empty_star";
    public static final String TEXT_OF_TITLE = "text_of_Title";
    public static final String TEXT_OF_GET_APP_BTN = "text_of_get_app_btn";

    public static final String IS_VOLUME_ON = "is_volume_on";
    public static final String IMAGE_VOLUME_ON = "image_volume_on";
    public static final String IMAGE_VOLUME_OFF = "image_volume_off";

    static {
                // take(1) means only the first activity emission builds a handler, so rotating or
                // recreating the activity does not replace it.
                activity.take(1).doOnNext(currentActivity -> fsHandler.onNext(new FSHandler(activity)))
                        .subscribe(currentActivity -> Logger.d(TAG, "fsHandler create"));

                // withLatestFrom only emits after fsHandler holds a value, so load requests that
                // arrive before the handler exists are dropped rather than queued.
                Rx.subscribeOnComputation("load_fs_video_eco_video", JSONObject.class)
                        .withLatestFrom(fsHandler.take(1), (smartAd, manager) -> smartAd)
                        .observeOn(Schedulers.io())
                        // A request that fails is logged and dropped; later requests still load.
                        .flatMap(request -> Observable.just(request)
                                .doOnNext(smartAd -> loadFsVideo(smartAd, keysJson.getValue().optString("orientation")))
                                .doOnError(e -> Logger.e(TAG, "ошибка    load_fs_video_eco_video", e))
                                .onErrorResumeNext(Observable.empty()))
                        .subscribe(video -> Logger.v(TAG, "init load: " + video), throwable -> {
                            // will never be invoked
                            throw new OnErrorNotImplementedException(throwable);
                        });

                // Show requests use the same gate and run on whatever thread the bus delivers them
                // on, unlike loads, which move to the io scheduler.
                Rx.subscribe("show_fs_video_eco_video", Map.class)
                        .withLatestFrom(fsHandler.take(1), (map, manager) -> map)
                        .doOnNext(map -> fsHandler.getValue().showRandomFSVideo(map))
                        .subscribe(o -> {});
    }

    /**
     * doAfterSuccess fires after the subscriber, so addFsVideo runs first, then the interstitial
     * event, then the rewarded event. If loadResource completes without emitting, lastOrError
     * fails and only the error is logged.
     */
    private static void loadFsVideo(JSONObject smartAd, String orientation){
        FSVideo video = new FSVideo(smartAd, orientation);
        Logger.v(TAG, "init load " + video.getBannerId() + ": " + video.getImage() + ": " + video.getVideoFile());
        video.loadResource(activity.getValue(), getBaseUrl(appConfigJson.getValue().optJSONObject("acs").optString("main_acs_domain")))
                .lastOrError()
                .map(res -> video)
                .doAfterSuccess(completionVideo -> Rx.publish("smart_ad_loaded", TAG, "banner_id", completionVideo.getBannerId(), "type", completionVideo.getType(), "ad_kind", "rewarded"))
                .doAfterSuccess(completionVideo -> Rx.publish("smart_ad_loaded", TAG, "banner_id", completionVideo.getBannerId(), "type", completionVideo.getType(), "ad_kind", "interstitial"))
                .subscribe(completionVideo -> fsHandler.getValue().addFsVideo(completionVideo), err -> Logger.e(TAG, "ошибка загрузки fs_video_eco_video " + video.getBannerId() + " " + err.getMessage(), err));
    }

    private static String getBaseUrl(String urlString) {
        URL url = null;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            Logger.d(TAG, e.getMessage());
        }

        // A malformed or null input leaves url null, so the method returns an empty string instead
        // of throwing.
        String out = "";

        if (url != null) {
            out = String.format("%s://%s", url.getProtocol(), url.getHost().trim());
        }

        // At most one trailing slash is removed.
        if (out.endsWith("/")) {
            out = out.substring(0, out.length() - 1);
        }

        return out;
    }
}

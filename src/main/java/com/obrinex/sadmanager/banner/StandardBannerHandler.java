/*
 * Turns caller-supplied banner options into a nested parameter map and announces show and dismiss
 * requests for a standard banner over the Rx event bus. The shared instance from create()
 * subscribes in its constructor to global settings and to "reload_standard" events; the latter
 * forwards the stored event key and params as an analytics log event. Each present call rebuilds
 * the map through parseParameters, clears the dismissed flag, then publishes a dismiss followed by
 * a show event carrying that map. Dismissed and presentable state live in static BehaviorSubjects
 * that canShowBanner reads.
 */
package com.obrinex.sadmanager.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@SuppressLint("CheckResult")
public class StandardBannerHandler implements IStandardbannerHandler {

    private static String TAG = "eco-standardmanager";
    private static StandardBannerHandler standardBannerManager = null;
    /**
     * Starts false, is set false by each present call and true by dismissStandardBanner;
     * canShowBanner reads its latest value.
     */
    private static BehaviorSubject<Boolean> isDismissed = BehaviorSubject.createDefault(false);
    /**
     * Starts true and is only read within this class.
     */
    private static BehaviorSubject<Boolean> isCanPresentStatus = BehaviorSubject.createDefault(true);



    /**
     * Map sent with the show event: "view_options" holds the banner position map and
     * "cross_options" holds the close-button settings.
     */
    private Map<String, Object> parameters;
    private String eventKey = "";
    private Map<String, String> eventParams;

    public StandardBannerHandler () {

        // Keeps settings events that have "items", expands that array and keeps entries of type
        // "standard" with an "options" object; any error in the chain is logged under TAG.
        Rx.subscribeOnComputation("content_global_settings", JSONObject.class)
                .filter(jo -> jo.has("items"))
                .flatMap(jo -> RxUtils.fromJsonArray(jo.optJSONArray("items"))
                        .filter(json -> json.optString("type").equals("standard"))
                        .filter(json -> json.optJSONObject("options") != null)
                        .map(json -> json.optJSONObject("options")))
                .subscribe(obj -> {}, error -> Logger.e(TAG, "error parse banner_ads_start interval", error));



        // throttleFirst lets at most one reload through per second, and the filter drops reloads
        // until setEventkey stores a non-empty key; eventParams stays null if setEventParams was
        // never called.
        Rx.subscribe("reload_standard")
                .throttleFirst(1, TimeUnit.SECONDS)
                .doOnNext(map -> Logger.d(TAG, "generate_event"))
                .doOnNext(map -> Logger.d(TAG, "filter passed"))
                .filter(map -> !eventKey.isEmpty())
                .doOnNext(map -> Logger.d(TAG, "eventKey is not empty"))
                .doOnNext(map ->
                        Rx.publish("analytic_inner_log_event", TAG, "event_name", eventKey, "map", eventParams))
                .subscribe(s -> {}, e -> Logger.e(TAG, e));

    }

    /**
     * Synchronized lazy creation, so the first call builds the instance and its two subscriptions
     * and later calls return that same object.
     */
    public static synchronized StandardBannerHandler create() {

        if (null == standardBannerManager) {
            standardBannerManager = new StandardBannerHandler();
        }
        return standardBannerManager;
    }



    private void parseParameters(Map<String, Object> parameters) {

        // Each presentation starts from an empty map, so an earlier call's options do not carry over.
        this.parameters = new HashMap<>();

        // Four separate chains subscribe to obs, each reading one key and writing its result into
        // this.parameters.
        Observable<Map<String, Object>> obs = RxUtils.parseMapFromMap(parameters);

        // For example {x:"left", y:"top"} becomes "top-left" and is stored as view_options
        // {position: "top-left"}; with no key the default gives "bottom-center"; a missing x or y
        // or a non-map value throws, is logged, and leaves the option unset.
        obs.filter(map -> map.containsKey("bannerPosition"))
                .map(map -> (Map<String, Object>) map.get("bannerPosition"))
                .defaultIfEmpty(new HashMap<String, Object>() {{put("x", "center"); put("y", "bottom"); }})
                .map(map -> map.get("y").toString() + "-" + map.get("x").toString())
                .onErrorResumeNext(error -> {
                    Logger.e(TAG, "error parse banner Position");
                    return Observable.empty();
                })
                .doOnNext(value -> addBannerOptions("view_options",  createMapWithParams("position", value)))
                .subscribe(value -> Logger.v(TAG, "banner position : " + value), error -> Logger.e(TAG, "error set bannerPosition", error));


        // Same shape as the banner position, defaulting to "top-right", and stored as
        // cross_options.position.
        obs.filter(map -> map.containsKey("closeButtonPosition"))
                .map(map -> (Map<String, Object>) map.get("closeButtonPosition"))
                .defaultIfEmpty(new HashMap<String, Object>() {{put("x", "right"); put("y", "top"); }})
                .map(map -> map.get("y").toString() + "-" + map.get("x").toString())
                .onErrorResumeNext(error -> {
                    Logger.e(TAG, "error parse closeButtonPosition");
                    return Observable.empty();
                })
                .doOnNext(value -> addCrossOptions("position", value))
                .subscribe(value -> Logger.v(TAG, "closeButtonPosition : " + value), error -> Logger.e(TAG, "error set closeButtonPosition", error));



        // No default here, so the option is set only when the key is present; a non-Boolean value
        // fails the cast and is skipped after logging.
        obs.filter(map -> map.containsKey("defaultCloseButtonPosition"))
                .map(map -> (Boolean) map.get("defaultCloseButtonPosition"))
                .onErrorResumeNext(error -> {
                    Logger.e(TAG, "error parse defaultCloseButtonPosition");
                    return Observable.empty();
                })
                .doOnNext(value -> addCrossOptions("default_close_button_position", value))
                .subscribe(value -> Logger.v(TAG, "defaultCloseButtonPosition : " + value), error -> Logger.e(TAG, "error set defaultCloseButtonPosition", error));


        // The flag is inverted: true stores is_active 0, false stores 1, and an absent key leaves
        // is_active unset.
        obs.filter(map -> map.containsKey("hideCloseButton"))
                .map(map -> (Boolean) map.get("hideCloseButton"))
                .onErrorResumeNext(error -> {
                    Logger.e(TAG, "error parse hideCloseButton");
                    return Observable.empty();
                })
                .doOnNext(value -> addCrossOptions("is_active", value ? 0 : 1))
                .subscribe(value -> Logger.v(TAG, "hideCloseButton : " + value), error -> Logger.e(TAG, "error set hideCloseButton", error));



    }

    private Map<String, Object> createMapWithParams(String key, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }


    @Override
    public void presentStandardBannerWithParameters(View contentView,  ViewGroup vc,   Map<String, Object> parameters) {

        // A null argument becomes an empty map, so the position defaults still apply: banner
        // bottom-center, close button top-right.
        if(parameters == null){
            parameters = new HashMap<>();
        }

        parseParameters(parameters);
        isDismissed.onNext(false);


        // The dismiss goes out before the show, so listeners receive it ahead of the new show
        // request.
        Rx.publish("dismiss_standard", TAG);
        Rx.publish("show_standard_with_parameters", TAG,
                "content_view", contentView,
                "view_controller", vc,
                "parameters", this.parameters );

    }


    /**
     * Same flow as the ViewGroup overload, but the show event carries "context" instead of
     * "view_controller".
     */
    @Override
    public void presentStandardBannerWithParameters(View contentView,  Context vc,   Map<String, Object> parameters) {


        if(parameters == null){
            parameters = new HashMap<>();
        }

        parseParameters(parameters);
        isDismissed.onNext(false);


        Rx.publish("dismiss_standard", TAG);
        Rx.publish("show_standard_with_parameters", TAG,
                "content_view", contentView,
                "parameters", this.parameters,
                "context", vc);

    }

    @Override
    public  void dismissStandardBanner() {


        isDismissed.onNext(true);
        Rx.publish("dismiss_standard", TAG);

    }

    /**
     * The nested "cross_options" map is created only on the first close-button option written into
     * the current parameters.
     */
    private void addCrossOptions(String key, Object value) {
        initParams();
         if (!parameters.containsKey("cross_options")){
            parameters.put("cross_options", new HashMap<String, Object>());
        }
       ((Map<String, Object>)parameters.get("cross_options")).put(key,   value);
    }

    private void addBannerOptions(String key, Object value) {
        initParams();
        parameters.put(key, value);
    }

    private void initParams() {
        if (parameters == null) {
            parameters = new HashMap<>();
        }
    }

    /**
     * Copies the current options into the caller's map, overwriting matching keys; does nothing
     * until a present call has built parameters.
     */
    public void setOptions(Map<String, Object> fromPlist){
        if (this.parameters != null)
            fromPlist.putAll(this.parameters);
    }

    /**
     * True only while the banner has not been dismissed and the present status is true.
     */
    public boolean canShowBanner(){
        return !isDismissed.getValue() && isCanPresentStatus.getValue();
    }


    public void setEventkey(String eventKey){
        this.eventKey = eventKey;
    }

    public void setEventParams(Map<String, String> eventParams){
        this.eventParams = eventParams;
    }
}

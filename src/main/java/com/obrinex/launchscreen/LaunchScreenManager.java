/*
 * Drives a launch-screen ad through Rx event-bus pipelines that the static initializer sets up
 * once, when the class loads. A loaded config names the banner and arms a one-shot listener for
 * its show event. That event stores the options and starts LaunchScreenActivity with an intent
 * built from them. Other pipelines log presentation analytics and publish item_closed once an
 * activity start, a settled config and the launch activity's resume line up; they then log the
 * offer event and finish the started activity. The banner id and options sit in static fields
 * shared by the show and close paths.
 */
package com.obrinex.launchscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.SadManager;
import com.obrinex.sadmanager.base.IContentItem;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@SuppressLint("CheckResult")
public final class LaunchScreenManager extends SadManager {
    /**
     * Serves both as the type tag that filters bus events for this manager and as the type and
     * ad_kind value in maps it publishes.
     */
    protected static final String SDK = "launch_screen";
    static final String TAG = "eco-launchScreen-manager";
    /**
     * Set when the config loads and published with item_closed; null before any config has loaded.
     */
    private static String bannerId;
    /**
     * Options from the first show event, taken from its nested options map when there is one;
     * stays null if no show event came, and then the close pipeline skips its analytics event.
     */
    private static Map<String, Object> optionsMap;
    public static PublishSubject<String> generateStartOfferEvent = PublishSubject.create();
    /**
     * Keeps the latest started Activity, so the 3-second timer below restarts on each new start
     * and the close pipeline finishes whichever activity was stored last.
     */
    public static BehaviorSubject<Activity> activityStartedEvent = BehaviorSubject.create();

    static {
        // Handles only the first config: it arms the show listener, then announces smart_ad_loaded
        // for this SDK, which also feeds the presentation zip below.
        Rx.subscribeOnComputation("load_launch_screen_launch_screen", JSONObject.class)
                .take(1)
                .doOnNext(s -> Logger.d(TAG, "loaded launch"))
                .doOnNext(LaunchScreenManager::subscribeEventShowLaunchScreen)
                .doOnNext(config -> Rx.publish("smart_ad_loaded", SDK, "banner_id", config.optString("banner_id"), "type", SDK, "ad_kind", SDK))
                .subscribe();

        // The first accepted flow item whose type is this SDK; take(1) makes the zip below fire at
        // most once.
        final Observable<IContentItem> firstLaunchScreen = Rx
                .subscribeOnIo("current_flow_items_accepted", List.class)
                .flatMap(list -> Observable.<IContentItem>fromIterable(list))
                .filter(o -> ((IContentItem) o).type().equals(SDK))
                .take(1);

        final Observable<Map<String, Object>> adItemLoaded =  Rx
                .<Map>subscribeOnComputation("smart_ad_loaded")
                .doOnNext(s -> Logger.d(TAG, "smartad loaded:" + s.get("type")))
                .filter(map -> map.get("type").equals(SDK));
        // Zip emits only after both the SDK item and a matching ad-loaded event have arrived, then
        // logs present_launch_screen analytics.
        Observable.zip(firstLaunchScreen,
                adItemLoaded,
                (iContentItem, o) -> iContentItem)
                .doOnNext(s -> Logger.d(TAG,"present_launch_screen event"))
                .doOnNext(s -> Rx.publish("analytic_inner_log_event", TAG, "event_name", "present_launch_screen"))
                .subscribe();

        // The left side emits once an activity has started and no newer one followed within 3
        // seconds. The right side begins with the first new-config item but emits only when
        // config_will_not_arrive (replayed as that first config) or a later config item arrives.
        // Zip pairs the first of each, and take(1) ends it. The pipeline then waits for the first
        // activity whose local class name matches LaunchScreenActivity and publishes item_closed
        // with the stored banner id.
        Observable.zip(
                activityStartedEvent
                        .switchMap(startedActivity -> Observable.timer(3, TimeUnit.SECONDS))
                        .doOnNext(s -> Logger.d(TAG, "activityStartedEvent arrived")),
                Rx
                        .<Map>subscribeOnComputation("first_item_from_new_config")
                        .take(1L)
                        .doOnNext(map -> Logger.d(TAG, "first config arrived:" + map))
                        .switchMap(firstConfig -> Observable.merge(
                                Rx
                                        .subscribeOnComputation("config_will_not_arrive", String.class)
                                        .map(item -> firstConfig)
                                        .doOnNext(s -> Logger.d(TAG, "config will not arrive")),
                                Rx
                                        .<Map>subscribeOnComputation("first_item_from_new_config")
                                        .doOnNext(secondConfig -> Logger.d(TAG, "second config arrived:" + secondConfig))
                        ))
                        .doOnNext(s -> Logger.d(TAG, "first_ad_item arrived")),
                (aLong, aMap) -> aLong
        ).take(1)
                .doOnNext(l -> Logger.d(TAG, "awaiting onResume"))
                .switchMap(tick -> activity
                        .doOnNext(a -> Logger.d(TAG, "onResume"))
                        .filter(v -> v.getLocalClassName().equals(LaunchScreenActivity.class.getCanonicalName()))
                        .take(1)
                        .doOnNext(s -> Logger.d(TAG, "filtered")))
                .doOnNext(activity -> Rx.publish("item_closed", SDK, "banner_id", bannerId, "type", SDK, "ad_kind", SDK))
                .subscribe(s -> Logger.d(TAG, activity.getValue().getLocalClassName() + " tes" + SDK + " tes 4 " + LaunchScreenActivity.class.getCanonicalName()));

        // After the first SDK item_closed plus 2 seconds, a mode of skip drops the analytics
        // event, and any other or missing mode lets it through; the event name is the options'
        // event value or launch_screen_offer. defaultIfEmpty lets the one-second-delayed finish of
        // the stored activity still run when the event was dropped, for example when optionsMap is
        // null or the mode is skip.
        Rx.<Map>subscribe("item_closed")
                .filter(map -> map.get("type").equals(SDK))
                .flatMap(v -> Observable.timer(2, TimeUnit.SECONDS))
                .take(1)
                .filter(v -> optionsMap != null)
                .filter(v -> !optionsMap.containsKey("mode")
                        || (optionsMap.get("mode").equals("forced")
                        || !optionsMap.get("mode").equals("skip")))
                .map(b -> optionsMap.containsKey("event") ?
                        (String) optionsMap.get("event") :
                        "launch_screen_offer"
                )
                .doOnNext(logEventName -> Rx.publish("analytic_inner_log_event", TAG, "event_name", logEventName))
                .doOnNext(v -> Logger.d(TAG, "generateLogEvent"))
                .defaultIfEmpty("")
                .flatMap(v -> Observable.timer(1, TimeUnit.SECONDS).doOnNext(timer -> activityStartedEvent.getValue().finish()))
                .subscribe( v -> Logger.d(TAG, "item closed"));
    }

    /**
     * Arms a one-shot listener on show_ plus the banner id; when it fires, the options are stored
     * for the close path and the launch activity is started from the current activity.
     */
    private static void subscribeEventShowLaunchScreen(JSONObject config) {
        bannerId = config.optString("banner_id");

        final String eventName = "show_" + bannerId;

        final Observable<Map> showEvent = Rx.subscribe(eventName, Map.class)
                .take(1L);
        showEvent
                .doOnNext(option -> {
                    // Stored before the intent is built, so the close pipeline reads the same
                    // options the activity was started with.
                    optionsMap = option.containsKey("options") ?  (Map) option.get("options") : option;
                })
                .flatMap(options -> createIntentWithOptions(bannerId, (Map<String, Object>) options))
                .doOnNext(intent -> activity.getValue().startActivity(intent))
                .subscribe(i -> Logger.d("eco-TestLaunchScreen","show launch"));
    }


    private static Observable<Intent> createIntentWithOptions(String bannerId, Map<String, Object> options) {
        // Unwraps a nested options map again, then turns the single bundle into a single Intent.
        return  createBundle(bannerId, options.containsKey("options") ?  ((Map<String, Object>) options.get("options")) : options)
                .flatMap(LaunchScreenManager::createIntent);
    }

    /**
     * The bundle carries banner_id and max_duration_time; for example, options {max_duration_time:
     * 5} give 5 and a missing key gives 10. The value is cast to Integer.
     */
    private static Observable<Bundle> createBundle(String bannerId, Map<String, Object> options) {
        return Observable.just(new Bundle())
                .doOnNext(bundle -> bundle.putString("banner_id", bannerId))
                .doOnNext(bundle -> bundle.putInt("max_duration_time",
                        options.containsKey("max_duration_time") ?
                                ((Integer) options.get("max_duration_time")) : 10 // значение по умолчанию
                ));
    }

    /**
     * Built from the current activity value, which has to be present when the show event fires.
     */
    private static Observable<Intent> createIntent(Bundle bundle) {
        return Observable
                .just(new Intent(activity.getValue(), LaunchScreenActivity.class))
                .doOnNext(intent -> intent.putExtras(bundle));
    }

    public static void setCustomFragment(FrameLayout layout) {

    }

    /**
     * The fragment is held by LaunchScreenActivity, not by this manager.
     */
    public static void setCustomFragment(CustomFragment customFragment) {
        LaunchScreenActivity.setCustomFragment(customFragment);
    }
}

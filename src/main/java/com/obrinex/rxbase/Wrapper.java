/*
 * Sets up app-wide reactive state and the debug event log at startup. init parses the app JSON
 * into keysJson, keeps the first "app_config_json" message, tracks the latest created or resumed
 * Activity, and creates one instance of each given Wrapper subclass before republishing the keys
 * as "app_json". The first created Activity decides, from its BuildConfig.DEBUG, whether maps
 * pushed to events are formatted and logged, with each level picked from substrings of the event
 * id. The BehaviorSubjects keep the newest value, so code that subscribes after init still
 * receives it.
 */
package com.obrinex.rxbase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

@SuppressLint("CheckResult")
public class Wrapper {

    /**
     * Each map pushed here is printed by the debug pipeline in init, but only when DEBUG was true.
     * formatEvent needs a String "id" and also reads "sender".
     */
    public static PublishSubject<Map<String, Object>> events = PublishSubject.create();
    public static PublishSubject<Map<String, Object>> analytics = PublishSubject.create();

    private static final String TAG = "Wrapper";

    private static final String BUILD_TECH_VERSION =  "build_tech_version";

    /**
     * BehaviorSubjects keep their last value, so both late subscribers and getValue() see the
     * newest activity, keys and app config.
     */
    protected static BehaviorSubject<Activity> activity = BehaviorSubject.create();
    protected static BehaviorSubject<JSONObject> keysJson = BehaviorSubject.create();
    protected static BehaviorSubject<JSONObject> appConfigJson = BehaviorSubject.create();

    static {
        // Runs once when the class is first used, before init can run. The level set here holds
        // until setLogLevelFromDebug changes it.
        Logger.setLogLevel(2);

        AssetsFileReader.init();
    }
    
    protected static void init(@NonNull final String appJson, @NonNull final Set<Class<? extends Wrapper>> classes) {
        // No scheduler is given, so the JSON is parsed on the calling thread during subscribe.
        // keysJson therefore already holds it when init republishes it at the end.
        Observable.fromCallable(() -> parseJsonObject(appJson))
        .doOnNext(Wrapper::updateKeysJson)
        .subscribe(Wrapper::logKeysJson);

        // take(1) stores only the first app config message and ignores later ones.
        Rx.subscribe("app_config_json", JSONObject.class).take(1)
        .doOnNext(Wrapper::updateAppConfigJson)
        .subscribe(Wrapper::logAppConfigJson);

        // Every created or resumed Activity becomes the current one, so the newest of either
        // callback wins.
        Observable.merge(ActivityCallback.onCreated, ActivityCallback.onResumed)
        .subscribe(Wrapper::updateActivity);

        keysJson.filter(Wrapper::hasBuildTechVersion)
        .map(Wrapper::buildTechVersionToString)
        .subscribe(Wrapper::logBuildTechVersion);

        // Runs for the first created Activity only. It reads that app's BuildConfig.DEBUG, sets
        // the log level, and when DEBUG is true switches to the events subject, formatting and
        // logging every event from then on. When DEBUG is false, this pipeline never subscribes to
        // events.
        ActivityCallback.onCreated.take(1)
        .doOnNext(Wrapper::updateActivity)
        .map(Wrapper::getBuildConfigDebugValue).doOnNext(Wrapper::setLogLevelFromDebug)
        .filter(Wrapper::isEnabled)
        .flatMap(Wrapper::eventsObservable)
        .concatMap(Wrapper::formatEvent)
        .subscribe(Wrapper::logDebug, 
        Wrapper::throwLogError);

        // The app_start analytics event is published once, on the first resumed Activity.
        ActivityCallback.onResumed.take(1)
        .doOnNext(Wrapper::publishAppStart)
        .subscribe();

        // Creating an instance runs each class's static initializer and constructor. A failure is
        // printed and the loop moves on, still logging that class as instantiated.
        for (Iterator<Class<? extends Wrapper>> iterator = classes.iterator(); iterator.hasNext();) {
            Class<? extends Wrapper> wrapperClass = iterator.next();
            try {
                wrapperClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            Logger.d(TAG, "Instantiated: " + wrapperClass.getName());
        }

        // Published last, after every class in the set has been instantiated.
        Rx.publish("app_json", TAG, keysJson.getValue());
    }

    @NonNull
    static JSONObject parseJsonObject(@NonNull String appJson) throws Exception {
        return new JSONObject(appJson);
    }

    /**
     * onNext also stores the value that keysJson.getValue() returns at the end of init.
     */
    static void updateKeysJson(@NonNull final JSONObject keysJson) throws Exception {
        Wrapper.keysJson.onNext(keysJson);
    }

    static void logKeysJson(@NonNull final JSONObject keysJson) throws Exception {
        Logger.d(TAG, "keysJson: " + keysJson.toString(2));
    }

    static void updateAppConfigJson(@NonNull final JSONObject appConfigJson) throws Exception {
        Wrapper.appConfigJson.onNext(appConfigJson);
    }

    static void logAppConfigJson(@NonNull final JSONObject appConfigJson) throws Exception {
        Logger.d(TAG, "appConfigJson: " + appConfigJson.toString(2));
    }

    static void updateActivity(@NonNull final Activity activity) throws Exception {
        Wrapper.activity.onNext(activity);
    }

    static boolean hasBuildTechVersion(@NonNull final JSONObject keysJson) throws Exception {
        return keysJson.has(BUILD_TECH_VERSION);
    }

    @NonNull
    static String buildTechVersionToString(@NonNull final JSONObject keysJson) throws Exception {
        // The value is read as an int, so a non-numeric build_tech_version fails this stream
        // instead of being logged.
        return Integer.toString(keysJson.getInt(BUILD_TECH_VERSION));
    }

    static void logBuildTechVersion(@NonNull final String buildTechVersion) throws Exception {
        Logger.i("Wrapper", BUILD_TECH_VERSION +": " + buildTechVersion);
    }

    static void setLogLevelFromDebug(@NonNull final Boolean DEBUG) throws Exception {
        Logger.setLogLevel(DEBUG ? 2 : 8);
    }

    /**
     * The flag is not read, because isEnabled has already dropped false. Each true value switches
     * to the shared events subject.
     */
    static ObservableSource<Map<String, Object>> eventsObservable(Boolean enabled) throws Exception {
        return events;
    }

    static boolean isEnabled(Boolean enabled) throws Exception {
        return enabled;
    }

    static ObservableSource<Object> formatEvent(@NonNull final Map<String,Object> event) throws Exception {

        // Builds one line from the thread name, sender and id, then adds ", key: value" for each
        // other entry in the map's iteration order, leaving out the key when it is "value".
        // Example: sender "Ads", id "ad_loaded", value 3 and net "x" on the main thread give
        // "[main] Ads: ad_loaded, 3, net: x", though the entry order may differ.
        return Observable.just("[" + Thread.currentThread().getName() + "] " + event.get("sender") + ": ")
            .concatWith(Observable.just((String) event.get("id")))
            .concatWith(Observable.fromIterable(event.entrySet())
                .filter(Wrapper::isNotIdKey) 
                .filter(Wrapper::isNotSenderKey)
                .map(Wrapper::formatEntry)
            )
            .collect(StringBuilder::new, StringBuilder::append)
            .map(StringBuilder::toString)
            .toObservable()
            .concatMap(formattedEvent -> categorizeEvent(event, formattedEvent));
    }

    static boolean isNotIdKey(@NonNull final Map.Entry entry) throws Exception {
        return !((String)entry.getKey()).equals("id");
    }

    static boolean isNotSenderKey(@NonNull final Map.Entry  entry) throws Exception {
        return !((String)entry.getKey()).equals("sender");
    }

    @NonNull
    static String formatEntry(@NonNull final Map.Entry entry) {
        return ", " + (((String)entry.getKey()).equals("value") ? "" : (((String) entry.getKey()) + ": "))
        + entry.getValue();
    }

    // Logs the event at the level of the first matching id group; unmatched events are passed on
    static ObservableSource categorizeEvent(@NonNull final Map<String,Object> event, @NonNull final String formattedEvent) { return Observable.concat(
        Observable.just("fail", "error", "no_fill", "log")
            .filter(format -> idContainsError(event, format))
            .doOnNext(format -> logError(formattedEvent, format)),

        Observable.just("loaded", "available", "ready", "shown", "session_start", "app_foreground", "app_background", "anal")
            .filter(format -> idContainsInfo(event, format))
            .doOnNext(format -> logInfo(formattedEvent, format)),
            
        Observable.just("ad_enabled", "requested", "show", "init")
            .filter(format -> idContainsWarning(event, format))
            .doOnNext(format -> logWarning(formattedEvent, format)),

        Observable.just("width", "height", "app_json", "activity_on")
            .filter(format -> idContainsVerbose(event, format))
            .doOnNext(format -> logVerbose(formattedEvent, format))

    ).firstOrError().toObservable().ignoreElements().toObservable()

    .onErrorReturn(throwable -> returnFormattedEvent(formattedEvent, throwable));
    }

    /**
     * This is a plain substring test, so "log" also matches an id such as "catalog_update" and
     * logs it as an error.
     */
    static boolean idContainsError(@NonNull final Map<String,Object> event, String format) throws Exception {
        return ((String) event.get("id")).contains(format);
    }

    /**
     * Reached when no group matched, because firstOrError then fails with NoSuchElementException;
     * the formatted line is emitted and logDebug prints it. A matched event emits nothing, since
     * ignoreElements drops the format. Groups are tried in the order error, info, warning, verbose
     * and stop at the first hit: "banner_shown" contains both "shown" and "show" but is logged
     * only as info.
     */
    @NonNull
    static Object returnFormattedEvent(@NonNull final String formattedEvent, Throwable throwable) throws Exception {
        return formattedEvent;
    }

    static void logError(@NonNull final String formattedEvent, @NonNull final String format) throws Exception {
        Logger.e("Rx", formattedEvent);
    }

    static boolean idContainsInfo(@NonNull final Map<String,Object> event, String format) throws Exception {
        return ((String) event.get("id")).contains(format);
    }

    static void logInfo(@NonNull final String formattedEvent, @NonNull final String format) throws Exception {
        Logger.i("Rx", formattedEvent);
    }

    static boolean idContainsWarning(@NonNull final Map<String,Object> event, String format) throws Exception {
        return ((String) event.get("id")).contains(format);
    }

    static void logWarning(@NonNull final String formattedEvent, @NonNull final String format) throws Exception {
        Logger.w("Rx", formattedEvent);
    }

    static boolean idContainsVerbose(@NonNull final Map<String,Object> event, String format) throws Exception {
        return ((String) event.get("id")).contains(format);
    }

    static void logVerbose(@NonNull final String formattedEvent, @NonNull final String format) throws Exception {
        Logger.v("Rx", formattedEvent);
    }

    /**
     * Receives only events that matched no group, already formatted by categorizeEvent.
     */
    static void logDebug(@NonNull final Object formattedEvent) throws Exception {
        Logger.d("Rx", formattedEvent.toString());
    }
    
    /**
     * onError is terminal, so any error ends the event log for the rest of the process. Wrapping
     * and rethrowing reports the error instead of dropping it.
     */
    static void throwLogError(@NonNull final Throwable error) throws Exception {
        throw new OnErrorNotImplementedException("Rx log", error);
    }

    static void publishAppStart(@NonNull final Activity activity) throws Exception {
        Rx.publish("analytic_app_event", TAG, "event_name", "app_start");
    }

    @NonNull
    static Boolean getBuildConfigDebugValue(@NonNull final Context context) {
            // Defaults to true, so the debug log stays on when the class or field cannot be read.
            // The class is looked up as "<package name>.BuildConfig", which only works when the
            // app's package name matches its BuildConfig package.
            boolean DEBUG = true;
            try {
                Class<?> BuildConfig = Class.forName(context.getPackageName() + ".BuildConfig");
                Field DEBUG_field = BuildConfig.getField("DEBUG");
                DEBUG =  (Boolean) DEBUG_field.get(null);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return DEBUG;
    }
}

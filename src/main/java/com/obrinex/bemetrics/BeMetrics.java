/*
 * Collects analytics setup and sessions. The first app_json and app_config_json messages are kept
 * in replay subjects and parsed into static fields. Events published on the six analytic channels
 * before the first session are buffered, then republished under MISSED_EVENT once isInitialized
 * fires. The first newSession value waits for an app_json carrying inner_id, then runs init,
 * builds a Session and logs install and open events; later values reuse that inner_id. init opens
 * EventsStorage once and wraps the default crash handler, and numberEvents mirrors a stored event
 * count in preferences.
 */
package com.obrinex.bemetrics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.obrinex.analytics.Analytic;
import com.obrinex.preferences.PreferenceStorage;
import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.ReplaySubject;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("CheckResult")
public class BeMetrics extends Analytic {

    static final String TAG = "bemetrics";
    public static final String MISSED_EVENT = "missed_event";

    static final String DATA_PREFERENCE = "data_preference";

    static final String DEVICE_ID_KEY = "device_id_key";

    private static final String NUM_KEY = "num_key";

    /**
     * Created by the first successful init call and shared afterwards; null before that.
     */
    static EventsStorage eventsStorage;

    /**
     * Starts as an empty object, so subscribers get a value before app_json arrives. It is later
     * replaced with the "versions" object, or an empty one when app_json has none.
     */
    static BehaviorSubject<JSONObject> library = BehaviorSubject.createDefault(new JSONObject());

    /**
     * Holds at most one value, because appJsonHandling passes on only the first app_json; replay
     * lets the parser and both session chains receive it whenever they subscribe.
     */
    static ReplaySubject<JSONObject> appJson = ReplaySubject.create();

    /**
     * Holds at most one value for the same reason, fed by appConfigHandling.
     */
    static ReplaySubject<JSONObject> appConfig = ReplaySubject.create();
    /**
     * -1 means the stored count is not loaded yet: init replaces it only while it is still -1.
     */
    static BehaviorSubject<Integer> numberEvents = BehaviorSubject.createDefault(-1);

    static ReplaySubject<Boolean> eventParamsInit = ReplaySubject.create();

    private static Map<String, String> customData = null;


    private static String mainDomain;


    private static String reserveDomain;

    /**
     * Set from app_json and again by each successful init call.
     */
    private static String innerId = "";

    private static String platform = "";
    private static int configGroupId = -1;

    private static String marketVersion = "";

    private static int techVersion = 0;

    private static String versionConfig = "";

    /**
     * Emits once per generated session; the buffering chain stops at its first value.
     */
    private static BehaviorSubject<Boolean> isInitialized = BehaviorSubject.create();

    /**
     * Unbounded replay of every event caught before initialization, read back in full by the
     * resend chain.
     */
    private static ReplaySubject<Map<String, Object>> missedEvents = ReplaySubject.create();

    /**
     * Replaced on each new session and null until the first one, which is why appHide checks it.
     */
    private static Session session;

    static {
        //buffer events until initialized, then resend them
        Observable.mergeArray(Rx.subscribe("analytic_system_event"),
                Rx.subscribe("analytic_log_event"),
                Rx.subscribe("analytic_log_timed_event"),
                Rx.subscribe("analytic_custom_event"),
                Rx.subscribe("analytic_ad_event"),
                Rx.subscribe("analytic_tech_event"))
                .takeUntil(isInitialized)
                .doOnNext(missedEvents::onNext)
                .subscribe();

        // On the first initialization, every buffered event is replayed from missedEvents and
        // republished through resentEvent.
        isInitialized.take(1)
                .doOnNext(b -> Logger.d(TAG, "isInitialized"))
                .flatMap(b -> missedEvents)
                .doOnNext(map -> Logger.d(TAG, "missedEvent:" + map))
                .doOnNext(BeMetrics::resentEvent)
                .subscribe();


        //handle appConfig
        appConfigHandling();

        //handle appJson
        appJsonHandling();

        //create and run new session
        newSessionHandling();

        // Hide events arriving before the first session are dropped, not buffered.
        appHide.filter(o -> session != null)
                .doOnNext(o -> session.logAppHideEvent())
                .subscribe();

        // Skips the -1 default and the value init loads from preferences, so only later counts are
        // written back; e.g. -1, 5, 6 stores only 6.
        numberEvents.skip(2)
                .subscribe(integer -> {
                            PreferenceStorage.putInt(BeMetrics.activity.getValue(),
                                    DATA_PREFERENCE,
                                    NUM_KEY,
                                    integer);
                        },
                        throwable -> {
                            throw new OnErrorNotImplementedException(throwable);
                        });
    }

    public static Map<String, String> getCustomData() {
        return customData;
    }

    /**
     * Domain that is used for sending data.
     */
    public static String getMainDomain() {
        return mainDomain;
    }

    /**
     * Domain that is used for backup sending data.
     */
    public static String getReserveDomain() {
        return reserveDomain;
    }

    /**
     * Project inner ID.
     */
    public static String getInnerId() {
        return innerId;
    }

    /**
     * Current platform.
     */
    public static String getPlatform() {
        return platform;
    }

    /**
     * Current inner version.
     */
    public static int getTechVersion() {
        return techVersion;
    }

    /**
     * Current version, that is used in market.
     */
    public static String getMarketVersion() {
        return marketVersion;
    }

    static BehaviorSubject<Activity> getActivity() {
        return activity;
    }

    /**
     * Republishes a buffered event under MISSED_EVENT, passing TAG and the unchanged map.
     */
    private static void resentEvent(Map<String, Object> map) {
        Rx.publish(MISSED_EVENT, TAG, map);
    }

    /**
     * Only the first app_json is used. A missing key leaves an empty string, 0 for the tech
     * version, or an empty object for the versions.
     */
    private static void appJsonHandling() {
        // take(1) hands only one app_json to the replay subject, which then replays it to the
        // parser below and to the session chains.
        Rx.subscribe("app_json", JSONObject.class)
                .take(1)
                .subscribe(appJson::onNext,
                        throwable -> {
                            throw new OnErrorNotImplementedException(throwable);
                        });
        appJson.doOnNext(jsonObject -> mainDomain = jsonObject.optString("main_analytics_domain"))
                .doOnNext(jsonObject -> reserveDomain = jsonObject.optString("reserve_analytics_domain"))
                .doOnNext(jsonObject -> innerId = jsonObject.optString("inner_id"))
                .doOnNext(jsonObject -> platform = jsonObject.optString("platform"))
                .doOnNext(jsonObject -> marketVersion = jsonObject.optString("build_name"))
                .doOnNext(jsonObject -> techVersion = jsonObject.optInt("build_tech_version"))
                .doOnNext(jsonObject -> library.onNext(jsonObject.optJSONObject("versions") != null
                        ? jsonObject.optJSONObject("versions") : new JSONObject()))
                .subscribe(jsonObject -> Logger.d(TAG, "Bemetrics parameters were recieved from appJson"),
                        throwable -> {
                            throw new OnErrorNotImplementedException(throwable);
                        });
    }

    /**
     * configGroupId stays -1 until app_config_json is parsed. A missing entry or a non-numeric id
     * ends this chain with a logged error and leaves it at -1.
     */
    private static void appConfigHandling() {
        Rx.subscribe("app_config_json", JSONObject.class)
                .take(1)
                .subscribe(appConfig::onNext,
                        throwable -> {
                            throw new OnErrorNotImplementedException(throwable);
                        });
        // Runs at most once, since appConfig is only ever given a single value.
        appConfig.doOnNext(jsonObject -> configGroupId =
                Integer.parseInt(BeMetrics.getAppConfigSmartAdsBehaviorGroupId(jsonObject)))
                .subscribe(jsonObject -> { }, throwable -> Logger.e(TAG, throwable.getMessage()));
    }

    /**
     * The first newSession waits, via zip, for an app_json that has inner_id, then initializes,
     * builds a session and logs install and open. Later newSession values are paired with that
     * same inner_id through withLatestFrom; a value arriving before any such app_json is dropped.
     * Those later sessions log only an open event.
     */
    private static void newSessionHandling() {
        //first initialization
        newSession.take(1)
                .zipWith(appJson.filter(jsonObject -> jsonObject.has("inner_id"))
                        .take(1)
                        .map(jsonObject -> jsonObject.optString("inner_id")), Pair::create)
                .doOnNext(pair -> init(pair.first, pair.second))
                .doOnNext(contextStringPair -> GeneralEventsParameters
                        .getInstance(contextStringPair.first))
                .doOnNext((Pair<Context, String> a) -> generateSession())
                .doOnNext((Pair<Context, String> value) -> {
                            // Install is logged only when Utils reports a first launch, and always
                            // before the open event of that session.
                            if (Utils.isFirstLaunch(activity.getValue())) {
                                Utils.firstLaunch(activity.getValue());
                                session.logAppInstallEvent();
                            }
                        }
                )
                .doOnNext(pair -> Logger.d(TAG, "install"))
                .doOnNext(contextStringPair -> session.logAppOpenEvent())
                .doOnNext(pair -> Logger.d(TAG, "open"))
                .subscribe(contextStringPair -> {

                            },
                        throwable -> {
                            throw new OnErrorNotImplementedException(throwable);
                        });

        //another initialization
        newSession.skip(1)
                .withLatestFrom(appJson.filter(jsonObject -> jsonObject.has("inner_id"))
                                .take(1)
                                .map(jsonObject -> jsonObject.optString("inner_id")),
                        Pair::create)
                .doOnNext(pair -> init(pair.first, pair.second))
                .doOnNext(contextStringPair -> GeneralEventsParameters
                        .getInstance(contextStringPair.first))
                .doOnNext((Pair<Context, String> a) -> generateSession())
                .doOnNext(contextStringPair -> session.logAppOpenEvent())
                .subscribe(contextStringPair -> {

                        },
                        throwable -> {
                            throw new OnErrorNotImplementedException(throwable);
                        });
    }

    /**
     * Signals isInitialized before building the session, so the first call ends event buffering
     * and starts the replay. Each call replaces session with one built from the current activity
     * and innerId.
     */
    private static Session generateSession() {
        isInitialized.onNext(true);
        session = new Session(activity.getValue(), innerId);
        return session;
    }

    /**
     * Walks acs.options for the entry whose provider is smartads_behaviour and returns its
     * meta.config_group_id as text. A missing acs, options, provider, meta or id key throws
     * JSONException, and no matching entry throws the generic Exception.
     */
    private static String getAppConfigSmartAdsBehaviorGroupId(JSONObject appConfig) throws Exception {
        JSONObject acs = appConfig.getJSONObject("acs");
        JSONArray options = acs.getJSONArray("options");
        for (int i = 0; i < options.length(); i++) {
            // A non-object entry in options raises ClassCastException here.
            JSONObject option = (JSONObject) options.get(i);
            if (option.getString("provider").equals("smartads_behaviour")) {
                return option.getJSONObject("meta").getString("config_group_id");
            }
        }
        throw new Exception("No config group id in app_config.json");
    }

    /**
     * Checks its inputs before changing any state: a null context or an empty innerId throws and
     * keeps the earlier innerId.
     */
    public static void init(Context context, String innerId) {
        if (context == null) {
            throw new RuntimeException("BeMetrics Context is null!");
        } else if (!isValidAppId(innerId)) {
            final RuntimeException runtimeException = new RuntimeException("Invalid innerId");
            Logger.e(TAG, runtimeException);
            throw runtimeException;
        } else {
            BeMetrics.innerId = innerId;
        }

        // Loads the stored event count only while the default -1 is still current.
        if (numberEvents.getValue() == -1) {
            numberEvents.onNext(PreferenceStorage.getInt(context,
                    DATA_PREFERENCE,
                    NUM_KEY));
        }


        // Storage and crash handler are set up only on the first successful call, so the handler
        // is not wrapped again on later sessions.
        if (eventsStorage == null) {
            eventsStorage = new EventsStorage(context.getApplicationContext());
            final Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    // Logs the crash on the current session, then passes it to the handler
                    // installed before this one.
                    session.logAppCrashEvent(t, e);
                    ueh.uncaughtException(t, e);
                }
            });

        }
    }

    public static String getVersionConfig() {
        return versionConfig;
    }

    private static boolean isValidAppId(String appId) {
        return !Utils.isStringEmptyOrNull(appId);
    }

    public static int getConfigGroupId() {
        return configGroupId;
    }

}

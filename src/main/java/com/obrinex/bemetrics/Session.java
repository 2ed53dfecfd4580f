/*
 * Gathers analytics events from the Rx bus and from the public log methods into one replayed
 * stream, turns each into a JSON record with device and app fields, and saves it under the current
 * block id. The static initializer wires every pipeline at class load; a timer then replaces
 * requestId with a new random id every 15 s and passes an OldBlocksSender to oldBlocksSender,
 * which is handed the stored block ids. Events are turned into strings only after the zip over the
 * BeMetrics init streams emits once. makeEventString reads generalEventsParameters, which only the
 * constructor assigns, so a Session has to be built before the first event string is made.
 */
package com.obrinex.bemetrics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.ReplaySubject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"CheckResult"})
class Session {

    // key-value constants
    final static String FIELD_EVENT_NAME = "Event";
    final static String BEMETRICS = "bemetrics";

    // static constants
    final static String TAG = "bemetrics-session";
    // Period of the block-id timer; startWith(0L) adds one tick at start, so the first id exists
    // at once and later ones follow every 15 s.
    final static long DEFAULT_INTERVAL_BETWEEN_REQUSTS = 15_000;   // 15 sec

    private GeneralEventsParameters deviceInfo;
    private Context context;
    private String appId;

    // Current block id: eventsWriter saves each event string under it, and the timer replaces it
    // on every tick, so events made within one 15 s window share a block.
    private static String requestId;
    private static GeneralEventsParameters generalEventsParameters;
    // Created with no value; the pipeline below skips its first emission, so the OldBlocksSender
    // built on the first timer tick gets no block ids.
    private static BehaviorSubject<OldBlocksSender> oldBlocksSender = BehaviorSubject.create();
    // The empty default is dropped by skip(1) in the saving pipeline, so only real event strings
    // reach storage.
    private static BehaviorSubject<String> eventsWriter = BehaviorSubject.createDefault("");
    // Session id in seconds, written into every event as session_id; reset by the constructor and
    // again when the first event passes the init gate.
    private static BehaviorSubject<Long> sid = BehaviorSubject.createDefault(0L);
    private static BehaviorSubject<Boolean> disableAd = BehaviorSubject.createDefault(false);
    // Keeps the last 100 events, so events logged before BeMetrics has initialized are replayed
    // once the gate opens; anything older than 100 is lost.
    private static ReplaySubject<Pair<String, Map<String, String>>> logEventBehavior = ReplaySubject.create(100);
    private static JSONObject event;

    static {

        //обработка события от системы
        Observable.mergeArray(
                Rx.<Map<String, Object>>subscribe("analytic_system_event"),
                Rx.<Map<String, Object>>subscribe("missed_event").filter(Session::isSystemEvent),
                Rx.<Map<String, Object>>subscribe("analytic_log_event"),
                Rx.<Map<String, Object>>subscribe("missed_event").filter(Session::isLogEvent),
                Rx.<Map<String, Object>>subscribe("analytic_tech_event"),
                Rx.<Map<String, Object>>subscribe("missed_event").filter(Session::isTechEvent))
                .filter(Session::isNotAppStartEvent)
                .filter(Session::isNotAppInstallEvent)
                .filter(Session::isNotAppHideEvent)
                .map(Session::makeMap)
                .subscribe(eventParametersMap -> {
                    // Bus events share one stream with events pushed by the logEvent methods, so
                    // both take the same path to storage.
                    logEventBehavior.onNext(eventParametersMap);
                }, throwable -> {
                    // An error ends this pipeline, and it is rethrown wrapped instead of being
                    // logged.
                    throw new OnErrorNotImplementedException(throwable);
                });

        // обработка события по таймеру
        Observable.merge(
                Rx.<Map<String, Object>>subscribe("analytic_log_timed_event"),
                Rx.<Map<String, Object>>subscribe("missed_event").filter(Session::isAnalyticLogTimedEvent))
                .map(Session::makeMap)
                .subscribe(eventParametersMap -> {
                    logEventBehavior.onNext(eventParametersMap);
                }, throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                });

        //обработчик логи рекламных событий
        Observable.merge(
                Rx.<Map<String, Object>>subscribe("analytic_ad_event"),
                Rx.<Map<String, Object>>subscribe("missed_event").filter(Session::isAdEvent),
                Rx.<Map<String, Object>>subscribe("analytic_custom_event").filter(Session::isBeMetricsCustomEvent),
                Rx.<Map<String, Object>>subscribe("missed_event").filter(Session::isCustomEvent)
                        .filter(Session::isBeMetricsCustomEvent))
                .map(Session::makeMap)
                .subscribe(eventParametersMap -> {
                    logEventBehavior.onNext(eventParametersMap);
                }, throwable -> {
                    throw new OnErrorNotImplementedException(throwable);
                });


        // обрабатываем старые блоки
        Observable.interval(DEFAULT_INTERVAL_BETWEEN_REQUSTS, TimeUnit.MILLISECONDS)
                .startWith(0L)
                .flatMap(aLong -> generateBlockId())
                .doOnNext(s -> requestId = s)
                .doOnNext(s -> sendEvent())
                .doOnError(throwable -> Logger.e(TAG, throwable.getMessage()))
                .subscribe(s -> Logger.d(TAG, "start send oldBlock"), Throwable::printStackTrace);

        // генерируем основные данные блока
        Observable<Pair<String, Map<String, String>>> eventParams = Observable.zip(
                BeMetrics.eventParamsInit,
                logEventBehavior,
                BeMetrics.appJson,
                BeMetrics.appConfig,
                (paramsInit, pair, appJson, appConfig) -> pair);

        // zip emits only after all four sources have emitted, and take(1) uses that as a one-time
        // gate: sid is reset, then switchMap subscribes to logEventBehavior again, which replays
        // the buffered events (including the one zip consumed) before new ones follow.
        eventParams.take(1)
                .doOnNext(pair -> sid.onNext(GeneralEventsParameters.getSystemTimeInSeconds()))
                .switchMap(pair -> logEventBehavior)
                .doOnNext(pair -> Logger.d("logevent", pair.first))
                .map(Session::makeEventProperties)
                .map(Session::makeEventString)
                .subscribe(s -> eventsWriter.onNext(s),
                        throwable -> {
                            // An error from building a property array or event string ends the
                            // pipeline, so later events are no longer written.
                            throw new OnErrorNotImplementedException(throwable);
                        });

        // Each OldBlocksSender is handed the stored block ids, but only when storage holds at
        // least one; readBlocksIds is called once for the check and again for the send.
        oldBlocksSender
                .skip(1)
                .filter(oldBlocksSender -> !BeMetrics.eventsStorage.readBlocksIds().isEmpty())
                .doOnNext(oldBlocksSender ->
                        oldBlocksSender.send(BeMetrics.eventsStorage.readBlocksIds()))
                .doOnNext(oldBlocksSender -> Logger.d(TAG, "try send old blocks. current: " + requestId))
                .subscribe();

        // сейвим данные в базу
        eventsWriter
                .skip(1)
                .doOnNext(s -> BeMetrics.eventsStorage.save(requestId, s))
                .subscribe(s -> Logger.d(TAG, s));
    }

    // A fresh random UUID string per tick, so block ids do not repeat between ticks or runs.
    private static Observable<String> generateBlockId() {
        return Observable.just(UUID.randomUUID()).map(UUID::toString);
    }

    // Stores the parameters in a static field shared by makeEventString, and sets sid to the
    // current seconds so later events carry the new session id.
    public Session(Context context, String appId) {
        this.context = context;
        this.appId = appId;
        generalEventsParameters = GeneralEventsParameters.getInstance(context);
        sid.onNext(GeneralEventsParameters.getSystemTimeInSeconds());
        Log.d(TAG, "new session " + sid.getValue());
    }

    // Waits for one activity from BeMetrics and pairs it with requestId; called right after
    // requestId is replaced, so the sender carries the new block id.
    static void sendEvent() {
        BeMetrics.getActivity().take(1)
                .doOnNext(activity ->
                        oldBlocksSender.onNext(new OldBlocksSender(activity, requestId))
                )
                .subscribe(activity ->
                                Logger.d(TAG, "oldBlocksSender handl"),
                        throwable -> Logger.e(TAG, throwable.getMessage()));

    }

    // A map without "id" makes get return null and equals throw, which sends the whole merged
    // pipeline to its error handler.
    static boolean isSystemEvent(Map map) throws Exception {
        return map.get("id").equals("analytic_system_event");
    }

    // Together with the next two filters, drops the app start, install and hide names from the bus
    // path; logAppOpenEvent, logAppInstallEvent and logAppHideEvent push those names straight into
    // logEventBehavior.
    static boolean isNotAppStartEvent(Map map) throws Exception {
        return !map.get("event_name").equals(Session.Event.APP_START_SYS.getName());
    }

    static boolean isNotAppInstallEvent(Map map) throws Exception {
        return !map.get("event_name").equals(Session.Event.APP_INSTALL_SYS.getName());
    }

    static boolean isNotAppHideEvent(Map map) throws Exception {
        return !map.get("event_name").equals(Session.Event.APP_HIDE_SYS.getName());
    }

    static boolean isLogEvent(Map map) throws Exception {
        return map.get("id").equals("analytic_log_event");
    }

    static boolean isTechEvent(Map map) throws Exception {
        return map.get("id").equals("analytic_tech_event");
    }

    static boolean isAnalyticLogTimedEvent(Map map) throws Exception {
        return map.get("id").equals("analytic_log_timed_event");
    }

    static boolean isAdEvent(Map map) throws Exception {
        return map.get("id").equals("analytic_ad_event");
    }

    static boolean isCustomEvent(Map map) throws Exception {
        return map.get("id").equals("analytic_custom_event");
    }

    // Admits a custom event only when its "analytic" value equals "bemetrics"; a missing key
    // throws, as with the id checks.
    static boolean isBeMetricsCustomEvent(Map map) throws Exception {
        return map.get("analytic").equals(BEMETRICS);
    }

    // Copies the parameters into a new map so later changes to the bus map do not reach the event;
    // a missing "map" gives an empty map, and a map that is not a HashMap fails the cast.
    static Pair<String, Map<String, String>> makeMap(Map<String, Object> event) {
        String eventName = (String) event.get("event_name");
        HashMap<String, String> eventMap = (HashMap<String, String>) event.get("map");
        Map<String, String> map = new HashMap<>();
        if (eventMap != null) map.putAll(eventMap);
        return Pair.create(eventName, map);
    }

    // Turns each parameter into a {name, value, type} object; a null parameter map gives an empty
    // array, and an entry whose JSON put fails is left out.
    static Pair<String, JSONArray> makeEventProperties(Pair<String, Map<String, String>> pairEvents) {
        //TODO: тут нужно запилить проверку суда ли пришла пара
        JSONArray jsonArray = new JSONArray();
        if (pairEvents.second != null) {
            for (Map.Entry<String, String> entry : pairEvents.second.entrySet()) {
                JSONObject jsonProperty = new JSONObject();
                try {
                    jsonProperty.put("name", entry.getKey());
                    jsonProperty.put("value", entry.getValue().toString());
                    String className;
                    try {
                        String str = entry.getValue().getClass().toString();
                        String[] parts = str.split("\\.");
                        // The type comes from the value's class name: "class java.lang.String"
                        // splits on dots to "String", upper-cased STRING gives "string"; a name
                        // missing from Type falls back to "string".
                        className = Type.valueOf(parts[parts.length - 1].toUpperCase()).type;
                    } catch (Exception typeError) {
                        className = "string";
                        Logger.d(TAG, typeError.getMessage());
                    }
                    jsonProperty.put("type", className);
                    jsonArray.put(jsonProperty);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.d(TAG, e.getStackTrace().toString());
                }
            }
        }
        return Pair.create(pairEvents.first, jsonArray);
    }

    // Increments the shared event counter first, so sequence_number is the new count: after three
    // earlier events this one gets 4.
    static String makeEventString(Pair<String, JSONArray> pairEvents) {
        boolean isCustom = true;
        BeMetrics.numberEvents.onNext(BeMetrics.numberEvents.getValue() + 1);
        JSONObject jsonObject = new JSONObject();
        try {
            // Names matching an Event constant after upper-casing, such as "ads_show_sys" to
            // ADS_SHOW_SYS, take its flag (false for all constants); any other name stays custom.
            isCustom = Event.valueOf(pairEvents.first.toUpperCase()).getIsCustom();
        } catch (Exception ignored) {
            // для событий, которые еще не запилены в SDK
        }
        Logger.d(TAG, "\n MAKE EVENT STRING");
        try {
            jsonObject.put("session_id", sid.getValue());
            jsonObject.put("event_name", pairEvents.first);
            jsonObject.put("event_properties", pairEvents.second);
            jsonObject.put("timestamp", GeneralEventsParameters.getSystemTimeInSeconds());
            jsonObject.put("sequence_number", BeMetrics.numberEvents.getValue());
            jsonObject.put("device_manufacturer", generalEventsParameters.getManufacture());
            jsonObject.put("device_model", generalEventsParameters.getModel());
            jsonObject.put("os_name", generalEventsParameters.getOS());
            jsonObject.put("platform", BeMetrics.getPlatform());
            jsonObject.put("config_group_id", BeMetrics.getConfigGroupId());
            jsonObject.put("os_version", generalEventsParameters.getOSVersion());
            jsonObject.put("country", generalEventsParameters.getCountry());
            jsonObject.put("language", generalEventsParameters.getLocale());
            jsonObject.put("timezone_offset", generalEventsParameters.getTimezoneOffset());
            jsonObject.put("connection_type", GeneralEventsParameters.getConnectionType());
            jsonObject.put("timezone", generalEventsParameters.getTimezoneId());
            jsonObject.put("carrier_name", generalEventsParameters.getCarrierName());
            jsonObject.put("device_id", generalEventsParameters.getDeviceId());
            jsonObject.put("device_name", generalEventsParameters.getDeviceName());
            jsonObject.put("device_idfv", "");
            jsonObject.put("device_idfa", generalEventsParameters.getGaidId());
            jsonObject.put("screen_height", generalEventsParameters.getScreenHeight());
            jsonObject.put("screen_width", generalEventsParameters.getScreenWidth());
            jsonObject.put("bundle_id", generalEventsParameters.getBundle());
            jsonObject.put("inner_id", BeMetrics.getInnerId());
            jsonObject.put("version_name", BeMetrics.getMarketVersion());
            jsonObject.put("technical_version", BeMetrics.getTechVersion());
            jsonObject.put("library", BeMetrics.library.getValue().toString());
            jsonObject.put("disable_ad", disableAd.getValue());
            jsonObject.put("custom", isCustom);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put throws, the fields added before it are still returned, so a record can be
        // partial.
        return jsonObject.toString();
    }

    //counting the duplicated strings
    private static int countDuplicates(final StackTraceElement[] ele1, final StackTraceElement[] ele2) {
        // Walks both traces from their last frames and counts equal frames until the first
        // mismatch or the start of the shorter array: traces of 5 and 8 frames whose last 3 match
        // give 3.
        int i = ele2.length;
        int j = ele1.length;
        int equal = 0;
        while (--j >= 0 && --i >= 0) {
            if (ele2[i].equals(ele1[j])) {
                equal++;
            } else {
                break;
            }
        }
        return equal;
    }

    public Context getContext() {
        return context;
    }

    public Long getSid() {
        return sid.getValue();
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    // A null parameter map is accepted; it reaches makeEventProperties unchanged and yields an
    // empty property array.
    public void logEvent(String eventName, Map<String, String> eventParams) {
        logEventBehavior.onNext(Pair.create(eventName, eventParams));
    }

    // Logged like a plain event with no parameters; nothing timed is recorded.
    public void logTimedEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logAppInstallEvent() {
        logEventBehavior.onNext(Pair.create(Event.APP_INSTALL_SYS.getName(), null));
    }

    public void logAppOpenEvent() {
        logEventBehavior.onNext(Pair.create(Event.APP_START_SYS.getName(), null));
    }

    public void logAppHideEvent() {
        logEventBehavior.onNext(Pair.create(Event.APP_HIDE_SYS.getName(), null));
    }

    // The crash text (thread description, then the formatted trace) goes out as the single
    // "stacktrace" parameter of an app_crash_sys event.
    public void logAppCrashEvent(Thread thread, Throwable ex) {
        String exceptionString = thread.toString() + '\n' + getStackTrace(ex, new StringBuilder(), "", null);
        Map<String, String> map = new HashMap<>();
        map.put("stacktrace", exceptionString);
        logEventBehavior.onNext(Pair.create(Event.APP_CRASH_SYS.getName(), map));
    }

    // Formats a trace like the standard printout: each cause is followed by "Caused by:", and its
    // frames shared with the parent's tail fold into one line; a 6-frame cause whose last 4 frames
    // match its parent prints 2 frames and "... 4 more". The prefix stays unchanged through the
    // recursion.
    private String getStackTrace(Throwable e, StringBuilder sb, String prefix, StackTraceElement[] parentTrace) {
        sb.append(e.toString()).append("\n");
        StackTraceElement[] trace = e.getStackTrace();
        if (trace != null) {
            int duplicates = 0;
            if (parentTrace != null) {
                duplicates = countDuplicates(trace, parentTrace);
            }
            for (int i = 0; i < trace.length - duplicates; i++) {
                sb.append(prefix).append("\tat ").append(trace[i].toString()).append("\n");
            }
            if (duplicates > 0) {
                sb.append(prefix).append("\t... ").append(duplicates).append(" more\n");
            }
        }
        Throwable cause = e.getCause();
        if (cause != null) {
            sb.append(prefix).append("Caused by: ");
            getStackTrace(cause, sb, prefix, trace);
        }
        return sb.toString();
    }

    // Known event names; each flag here is false, and makeEventString writes the flag as the
    // record's custom field.
    public enum Event {
        APP_INSTALL_SYS("app_install_sys", false),
        APP_START_SYS("app_start_sys", false),
        APP_HIDE_SYS("app_hide_sys", false),
        ADS_SHOW_SYS("ads_show_sys", false),
        ADS_CLICK_SYS("ads_click_sys", false),
        ADS_CLOSE_SYS("ads_close_sys", false),
        REWARD_SHOW_SYS("reward_show_sys", false),
        REWARD_CLICK_SYS("reward_click_sys", false),
        REWARD_CLOSE_SYS("reward_close_sys", false),
        REWARD_COMPLETE_SYS("reward_complete_sys", false),
        POLICY_ACCEPT_SYS("policy_accept_sys", false),
        POLICY_REVOKE_SYS("policy_revoke_sys", false),
        APP_CRASH_SYS("app_crash_sys", false);

        private String name;
        private boolean isCustom;

        Event(String name, boolean isCustom) {
            this.name = name;
            this.isCustom = isCustom;
        }

        public String getName() {
            return name;
        }

        public boolean getIsCustom() {
            return isCustom;
        }
    }

    // Maps upper-cased boxed class names to JSON type labels; boolean, byte, short, integer and
    // long values are all labelled "int".
    public enum Type {
        BOOLEAN("int"), BYTE("int"), SHORT("int"), INTEGER("int"), LONG("int"),
        CHAR("string"), STRING("string"), FLOAT("float"), DOUBLE("float");

        private String type;

        Type(String type) {
            this.type = type;
        }
    }
}

/*
 * Bridges an app-wide Rx event bus to the Flurry SDK. The static initializer does all the wiring,
 * once, when the class loads. Activity creation starts the agent with the Flurry ID from the app
 * JSON, and activity start and stop open and close sessions. Named bus topics become Flurry event
 * calls, with makeMap turning each payload map into an event name and string parameters. Every
 * subscription rethrows stream errors instead of ignoring them.
 */
package com.obrinex.flurry;

import android.content.Context;
import android.util.Pair;

import com.obrinex.analytics.Analytic;
import com.obrinex.rxbase.ActivityCallback;
import com.obrinex.rxbase.Rx;
import com.flurry.android.FlurryAgent;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Flurry extends Analytic {

    private static String TAG = "eco-flurry-adapter";
    private static final String FLURRY = "Flurry";


    static {
        // withLatestFrom drops activity creations that arrive before app_json has emitted, and
        // take(1) keeps the first JSON received.
        ActivityCallback.onCreated
                .withLatestFrom(Rx.subscribe("app_json", JSONObject.class).take(1), Pair::create)
                .subscribe(pair -> {
                    FlurryAgent.Builder flurryBuilder = new FlurryAgent.Builder()
                            .withLogEnabled(isDebugBuild(pair.first));
                    // Publishing session_start tagged "Flurry" lets other bus subscribers react
                    // when a Flurry session begins.
                    flurryBuilder.withListener(() -> Rx.publish("session_start", FLURRY));
                    flurryBuilder.build(pair.first, pair.second.optString("FlurryID"));
                }, e -> {
                    throw new OnErrorNotImplementedException(e);
                });

        ActivityCallback.onStarted.subscribe(act -> FlurryAgent.onStartSession(act), e -> {
            throw new OnErrorNotImplementedException(e);
        });
        ActivityCallback.onStop.subscribe(act -> FlurryAgent.onEndSession(act), e -> {
            throw new OnErrorNotImplementedException(e);
        });

        // System and plain log events share one path, so both carry session numbers.
        Rx.subscribe("analytic_system_event")
                .mergeWith(Rx.subscribe("analytic_log_event"))
                .map(Flurry::makeMap)
                .subscribe(pair -> FlurryAgent.logEvent(pair.first, pair.second), e -> {
                    throw new OnErrorNotImplementedException(e);
                });

        // Passing true marks the event as timed, so the same name later sent on
        // analytic_end_timed_event closes it.
        Rx.subscribe("analytic_log_timed_event")
                .map(Flurry::makeMap)
                .subscribe(pair -> FlurryAgent.logEvent(pair.first, pair.second, true), e -> {
                    throw new OnErrorNotImplementedException(e);
                });

        Rx.subscribe("analytic_end_timed_event")
                .map(Flurry::makeMap)
                .subscribe(pair -> FlurryAgent.endTimedEvent(pair.first, pair.second), e -> {
                    throw new OnErrorNotImplementedException(e);
                });

        // Ad events and Flurry-addressed custom events are logged without session fields, and
        // custom events for other analytics are filtered out.
        Rx.subscribe("analytic_ad_event")
                .mergeWith(Rx.subscribe("analytic_custom_event").filter(map -> map.get("analytic").equals(FLURRY)))
                .map(map -> makeMap(map, false))
                .subscribe(pair -> FlurryAgent.logEvent(pair.first, pair.second), e -> {
                    throw new OnErrorNotImplementedException(e);
                });
    }

    static Pair<String, Map<String, String>> makeMap(Map<String, Object> obj) {
        return makeMap(obj, true);
    }

    /**
     * With sessions true, session fields are added before the payload map is copied in, so a
     * payload key of the same name overrides them. For example, a "Flurry" session entry of
     * {session_number: 3} and map {level: "2"} yield {session_number: "3", session_day_number:
     * "0", level: "2"}.
     */
    private static Pair<String, Map<String, String>> makeMap(Map<String, Object> obj, boolean sessions) {
        String eventName = (String) obj.get("event_name");
        Map<String, String> map = new HashMap<>();
        if (sessions) {
            // When sessions is true, the payload must carry sessions_json, but a missing Flurry
            // entry just skips the session fields.
            JSONObject sessionJson = ((JSONObject) obj.get("sessions_json")).optJSONObject(FLURRY);
            if (sessionJson != null) {
                map.put("session_number", String.valueOf(sessionJson.optInt("session_number", 0)));
                map.put("session_day_number", String.valueOf(sessionJson.optInt("session_day_number", 0)));
            }
        }
        HashMap<String, String> eventMap = (HashMap<String, String>) obj.get("map");
        if (eventMap != null) {
            map.putAll(eventMap);
        }
        return Pair.create(eventName, map);
    }

    // Reads the host app's BuildConfig.DEBUG by reflection; defaults to true if it can't be read.
    private static boolean isDebugBuild(Context ctx) {
        try {
            Class<?> c = Class.forName(ctx.getPackageName() + ".BuildConfig");
            Field field = c.getField("DEBUG");
            // DEBUG is static, so get takes a null receiver.
            return (Boolean) field.get(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return true;
    }

}

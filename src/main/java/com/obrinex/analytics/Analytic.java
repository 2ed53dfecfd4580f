package com.obrinex.analytics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.obrinex.rxbase.Rx;
import com.obrinex.rxbase.Wrapper;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base of the analytics adapters. It starts the session counting and turns the SDK's own bus
 * events into the analytic_* events that the adapters and the banner spaces read: app events
 * become system events named "<event>_sys", the first launch "app_install_sys", inner log events
 * log events, and shown, clicked, closed and rewarded content ad events.
 */
@SuppressLint("CheckResult")
public class Analytic extends Wrapper {

    static final String TAG = "eco-analytic";

    /** A session starts, on the given activity. */
    protected static final PublishSubject<Context> newSession = PublishSubject.create();
    /** The app went to the background from the given activity. */
    protected static final PublishSubject<Activity> appHide = PublishSubject.create();

    private static final LoggerApi loggerApi = new LoggerApi() {
        @Override
        public void logEvent(String eventName) {
            logEvent(eventName, null);
        }

        @Override
        public void logEvent(String eventName, Map<String, ?> params) {
            publish(Rx.ANALYTIC_LOG_EVENT, eventName, params);
        }
    };

    static {
        SessionManager.init(activity);

        Rx.subscribe(Rx.ANALYTIC_APP_EVENT)
                .subscribe(event -> publish(Rx.ANALYTIC_SYSTEM_EVENT, event.get(Rx.EVENT_NAME) + "_sys", null),
                        e -> { throw new OnErrorNotImplementedException(e); });
        Rx.subscribe("first_launch_event")
                .subscribe(event -> publish(Rx.ANALYTIC_SYSTEM_EVENT, "app_install_sys", null),
                        e -> { throw new OnErrorNotImplementedException(e); });
        Rx.subscribe(Rx.ANALYTIC_INNER_LOG_EVENT)
                .subscribe(event -> publish(Rx.ANALYTIC_LOG_EVENT, (String) event.get(Rx.EVENT_NAME), (Map<String, ?>) event.get(Rx.MAP)),
                        e -> { throw new OnErrorNotImplementedException(e); });

        subscribeAdEvent(Rx.ITEM_SHOWN, "show");
        subscribeAdEvent(Rx.ITEM_CLICKED, "click");
        subscribeAdEvent(Rx.ITEM_CLOSED, "close");
        subscribeAdEvent(Rx.ITEM_REWARDED, "complete");
    }

    public static LoggerApi getLoggerApi() {
        return loggerApi;
    }

    /** Rewarded content logs reward_<action>_sys, any other ads_<action>_sys. */
    private static void subscribeAdEvent(String itemEvent, String action) {
        Rx.subscribe(itemEvent)
                .subscribe(event -> publish(Rx.ANALYTIC_AD_EVENT,
                        (Rx.REWARDED_FIELD.equals(event.get(Rx.AD_KIND_FIELD)) || Rx.ITEM_REWARDED.equals(itemEvent) ? "reward_" : "ads_") + action + "_sys",
                        (Map<String, ?>) event.get(Rx.ANALYTIC_DATA)),
                        e -> { throw new OnErrorNotImplementedException(e); });
    }

    /**
     * Consumers need a non-null event name, a HashMap of strings (Flurry takes string values) and
     * the session counters.
     */
    private static void publish(String id, String eventName, Map<String, ?> params) {
        HashMap<String, String> map = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                map.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        JSONObject sessions = SessionManager.getSessionsJson();
        Rx.publish(id, TAG, Rx.EVENT_NAME, String.valueOf(eventName), Rx.MAP, map,
                "sessions_json", sessions == null ? new JSONObject() : sessions);
    }
}

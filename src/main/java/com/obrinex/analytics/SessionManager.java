/*
 * Counts app sessions per analytic name in a JSON document kept in SharedPreferences, and tracks
 * when the current session began. init wires the streams: the first activity opens the
 * preferences, clears the first-launch flag and starts a session; going to the background stores a
 * timestamp; returning to the foreground more than five minutes later starts another session. Each
 * "session_start" publication runs one read, ensure-entry, daily-reset, increment and write pass
 * over the stored JSON. The getters read the stored JSON synchronously, so they depend on init
 * having already received an activity.
 */
package com.obrinex.analytics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.obrinex.preferences.PreferenceStorage;
import com.obrinex.rxbase.ComponentCallback;
import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Logger;
import com.obrinex.utils.info.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("CheckResult")
public final class SessionManager implements SessionInfoApi {
    static final String TAG = "eco-analytic-base-session-manager";
    public static final String SESSION_MANAGER = "SessionManager";
    private static final String TODAY = "today";
    private static final String APP_INSTALL_PREF = "app_install";
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String ANALYTIC_JSON = "analytic_json";
    public static final String SESSION_NUMBER = "session_number";
    public static final String SESSION_DAY_NUMBER = "session_day_number";
    /**
     * Five minutes in milliseconds (300,000), the background time after which a return to the
     * foreground counts as a new session.
     */
    private static final int SESSION_END_THRESHOLD = 5 * 60 * 1000;
    /**
     * Assigned only when the first activity arrives in init; until then every read fails, which
     * getSessionsJson turns into null and the getters turn into -1.
     */
    private static SharedPreferences sharedPreferences;
    private static BehaviorSubject<Integer> innerSessionNumber = BehaviorSubject.create();
    private static BehaviorSubject<Integer> innerSessionDayNumber = BehaviorSubject.create();
    /**
     * Holds the epoch milliseconds of the latest Analytic.newSession event, which
     * getSessionDuration measures from.
     */
    private static BehaviorSubject<Long> innerSessionStartTime = BehaviorSubject.create();

    private static List<Activity> activityList = new ArrayList<>();

    /**
     * Used whenever nothing is stored: first_launch is true, the empty "today" never matches a
     * real date so the first session resets day counters, and one SessionManager entry starts at
     * zero.
     */
    private static final String defaultAnalyticJson =
            "{\n" +
            "\t\"first_launch\": true,\n" +
            "\t\"today\": \"\",\n" +
            "\t\"sessions\": [{\n" +
            "\t\t\"analytic\": \"SessionManager\",\n" +
            "\t\t\"session_number\": 0,\n" +
            "\t\t\"session_day_number\": 0\n" +
            "\t}]\n" +
            "}";

    /**
     * Converts sessions array of base internal object to more "exportable" format and
     * returns copy of it for use in parent analytic.
     *
     * @return JSONObject with analytic name (key) and two values (session_number and
     * session_day_number), or null if the stored data can't be read.
     */
    static JSONObject getSessionsJson() {
        try {
            JSONObject map = new JSONObject();
            JSONObject obj = new JSONObject(sharedPreferences.getString(ANALYTIC_JSON, defaultAnalyticJson));
            JSONArray itemJSONArray = obj.getJSONArray("sessions");
            int numArrayItems = itemJSONArray.length();
            for (int i = 0; i < numArrayItems; i++) {
                JSONObject item = itemJSONArray.getJSONObject(i);

                JSONObject entry = new JSONObject();
                entry.put(SESSION_NUMBER, item.optInt(SESSION_NUMBER, 0))
                        .put(SESSION_DAY_NUMBER, item.optInt(SESSION_DAY_NUMBER, 0));

                // A stored entry such as
                // {"analytic":"SessionManager","session_number":3,"session_day_number":1} becomes
                // the key "SessionManager" mapped to {"session_number":3,"session_day_number":1};
                // a repeated analytic name overwrites the earlier key.
                map.put(item.getString("analytic"), entry);
            }
            return map;
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * The preference read happens when the Single is subscribed, on the subscribing thread; only
     * the downstream steps move to the io scheduler.
     */
    private static Single<JSONObject> readJson() {
        return Single.fromCallable(() -> new JSONObject(sharedPreferences.getString(ANALYTIC_JSON, defaultAnalyticJson)))
                .observeOn(Schedulers.io());
    }

    static void writeJson(JSONObject obj) {
        // apply updates the in-memory preferences at once, so the next readJson sees this document
        // even before it reaches disk.
        sharedPreferences.edit().putString(ANALYTIC_JSON, obj.toString()).apply();
    }

    static void init(BehaviorSubject<Activity> activityPublisher) {
        // concatMap handles one session_start at a time, so each read-modify-write finishes before
        // the next reads; overlapping passes could both read the same counts and lose an
        // increment.
        Rx.subscribePublisher("session_start").concatMap(analytic -> readJson()
                .map(object -> Pair.create(object, analytic))
                .flatMap(SessionManager::analyticExist)
                .flatMap(SessionManager::firstLaunchOfDay)
                .flatMap(SessionManager::incSessionNumbers)
                .toObservable()
                .doOnNext(data -> Logger.d(TAG, data.toString()))
                .map(data -> data.first))
                .subscribe(
                        SessionManager::writeJson,
                        e -> { throw new OnErrorNotImplementedException(e); }
                );


        // Every new session restarts the duration clock.
        Analytic.newSession.subscribe(context -> innerSessionStartTime.onNext(new Date().getTime()));

        // ACTION_APP_INSTALL
        activityPublisher.take(1)
                .doOnNext(act -> sharedPreferences = act.getSharedPreferences(APP_INSTALL_PREF, Context.MODE_PRIVATE))
                .doOnNext(act -> firstLaunchAfterInstall())
                .doOnNext(act -> Analytic.newSession.onNext(act))
                .subscribe(act -> {
                    // Published only after firstLaunchAfterInstall has blocked until its write, so
                    // this session's pass reads first_launch as false.
                    Rx.publish("session_start", SESSION_MANAGER, act);
                });

        // App was put in to the background
        ComponentCallback.onBackground.doOnNext(activity -> Analytic.appHide.onNext(activity))
                .map(event -> DeviceInfo.getSystemTime())
                .doOnNext(event -> PreferenceStorage.putLong(activityPublisher.getValue(), "analytic_base_preference", "session_end_track_timer", event))
                .subscribe(event -> Logger.d(TAG, "onBackground:" + DeviceInfo.getSystemTime()),
                        e -> { throw new OnErrorNotImplementedException(e); });

        // App was put in to the foreground
        ComponentCallback.onForeground
                .map(activity -> PreferenceStorage.getLong(activityPublisher.getValue(), "analytic_base_preference", "session_end_track_timer"))
                .doOnNext(timer -> Logger.d(TAG, "onForeground:" + DeviceInfo.getSystemTime()))
                .filter(timer -> timer != 0)
                .doOnNext(timer -> Logger.d(TAG, "timer_diff:" + (DeviceInfo.getSystemTime() - timer) + " milliseconds"))
                .filter(timer -> DeviceInfo.getSystemTime() - timer > SESSION_END_THRESHOLD)
                .map(activity -> activityPublisher.getValue())
                .doOnNext(activity -> Analytic.newSession.onNext(activity))
                .doOnNext(activity -> Logger.d(TAG, "session_start"))
                .subscribe(activity -> {
                    // Reached only when a background timestamp was stored (non-zero) and is more
                    // than 300,000 ms old: backgrounded at 1,000,000 and foregrounded at 1,400,000
                    // gives 400,000, a new session; foregrounded at 1,200,000 gives 200,000, no
                    // new session.
                    Rx.publish("session_start", SESSION_MANAGER, activity);
                }, e -> { throw new OnErrorNotImplementedException(e); });

    }

    /**
     * Returns once first_launch is stored, so the session_start published after it reads that.
     */
    private static void firstLaunchAfterInstall() {
        // When first_launch is already false the filter drops the document, so nothing is
        // published or written; blockingSubscribe keeps the caller waiting until the write, if
        // any, is done.
        readJson()
                .toObservable()
                .filter(object -> object.optBoolean(FIRST_LAUNCH, true))
                .flatMap(object -> Observable.fromCallable(() -> object.put(FIRST_LAUNCH, false)))
                .doOnNext(first -> Rx.publish("first_launch_event", SESSION_MANAGER))
                .blockingSubscribe(SessionManager::writeJson, e -> { throw new OnErrorNotImplementedException(e); });
    }

    /**
     * Appends a zeroed entry for an analytic name not yet stored, so incSessionNumbers always
     * finds one to increment; an existing entry leaves the document unchanged.
     */
    static Single<Pair<JSONObject, String>> analyticExist(Pair<JSONObject, String> data) {
        return Single.fromCallable(() -> {
            boolean exist = false;
            JSONArray sessions = data.first.getJSONArray("sessions");
            for (int i = 0, e = sessions.length(); i < e; i++) {
                if (sessions.getJSONObject(i).getString("analytic").equals(data.second)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                data.first.getJSONArray("sessions").put(new JSONObject()
                        .put("analytic", data.second)
                        .put(SESSION_NUMBER, 0)
                        .put(SESSION_DAY_NUMBER, 0));
            }
            return data;
        });
    }

    static Single<Pair<JSONObject, String>> firstLaunchOfDay(Pair<JSONObject, String> data) {
        String curDayMonthYear = getCurDayMonthYear();
        // A changed date resets the day counter of every entry, not only the one for this
        // analytic, and stores the new date so later sessions that day skip the reset.
        if (!data.first.optString(TODAY, "").equals(curDayMonthYear)) {
            return Single.fromCallable(() -> {
                data.first.put(TODAY, getCurDayMonthYear());
                JSONArray sessions = data.first.getJSONArray("sessions");
                for (int i = 0, e = sessions.length(); i < e; i++) {
                    sessions.getJSONObject(i)
                            .put(SESSION_DAY_NUMBER, 0);
                }
                return data;
            });
        } else {
            return Single.just(data);
        }
    }

    private static String getCurDayMonthYear() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH is zero-based, so January gives 0; the string is only compared for
        // equality with the stored one, never parsed.
        return String.format("%s|%s|%s", cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH), cal.get(Calendar.YEAR));
    }

    static Single<Pair<JSONObject, String>> incSessionNumbers(Pair<JSONObject, String> data) {
        return Single.fromCallable(() -> {
            JSONArray sessions = data.first.getJSONArray("sessions");
            for (int i = 0, e = sessions.length(); i < e; i++) {
                JSONObject item = sessions.getJSONObject(i);
                if (item.getString("analytic").equals(data.second)) {
                    // Counts of 3 and 1 become 4 and 2; after a daily reset the day count goes
                    // from 0 to 1, so the first session of a day is number 1.
                    item.put(SESSION_NUMBER, item.optInt(SESSION_NUMBER, 0) + 1)
                            .put(SESSION_DAY_NUMBER, item.optInt(SESSION_DAY_NUMBER, 0) + 1);
                }
            }
            return data;
        });
    }


    /**
     * @return session number of the SessionManager entry, 0 if absent, -1 on error
     */
    @Override
    public int getSessionNumber() {
        // Blocks the caller while it scans the sessions array for the first SessionManager entry;
        // onErrorReturnItem comes before defaultIfEmpty, so a read or parse failure yields -1 and
        // a missing entry yields 0.
        return readJson()
                .toObservable()
                .map(json -> json.getJSONArray("sessions"))
                .flatMap(array -> Observable.range(0, array.length())
                            .map(index -> array.getJSONObject(index))
                )
                .filter(object -> SESSION_MANAGER.equals(object.optString("analytic")))
                .firstElement()
                .map(object -> object.optInt(SESSION_NUMBER, 0))
                .onErrorReturnItem(-1)
                .defaultIfEmpty(0)
                .blockingGet();
    }

    @Override
    public int getSessionDayNumber() {
        // Same lookup as getSessionNumber but returns the per-day counter, which firstLaunchOfDay
        // resets when the date changes.
        return readJson()
                .toObservable()
                .map(json -> json.getJSONArray("sessions"))
                .flatMap(array -> Observable.range(0, array.length())
                        .map(index -> array.getJSONObject(index))
                )
                .filter(object -> SESSION_MANAGER.equals(object.optString("analytic")))
                .firstElement()
                .map(object -> object.optInt(SESSION_DAY_NUMBER, 0))
                .onErrorReturnItem(-1)
                .defaultIfEmpty(0)
                .blockingGet();
    }

    /**
     * @return session duration in seconds
     */
    @Override
    public long getSessionDuration() {
        // Integer division truncates: a session that began 125,900 ms ago reports 125 seconds.
        return (new Date().getTime() - innerSessionStartTime.getValue()) / 1000;
    }

}

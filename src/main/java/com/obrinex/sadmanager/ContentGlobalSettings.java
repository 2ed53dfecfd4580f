/*
 * Caches settings per type from "content_global_settings" messages. The static block subscribes
 * when the class is first initialized, so calling the empty init() only triggers that. Each
 * message's "items" array is walked, and every object with a non-empty "type" is converted to a
 * map and stored under that type. getTypeSettings then reads this cache. A later item or message
 * with the same type replaces the earlier map.
 */
package com.obrinex.sadmanager;

import android.annotation.SuppressLint;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.DictionaryUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("CheckResult")
public class ContentGlobalSettings {
    private static String TAG = "eco-cgsettings";
    private static Map<String, Map<String, Object>> typeSettingsMap = new HashMap<>();

    static {
        // concatMap waits for fromItems to complete, so each message is handled in full before the
        // next one starts.
        Rx.subscribeOnComputation("content_global_settings", JSONObject.class)
                .filter(ContentGlobalSettings::hasItems)
                .map(ContentGlobalSettings::getItems)
                .concatMap(ContentGlobalSettings::fromItems)
                .subscribe(ContentGlobalSettings::logComplete, e -> Logger.e(TAG, "settings not read: " + e.getMessage()));
    }

    public static void init() {}

    static boolean hasItems(JSONObject json) throws Exception {
        // An "items" that is not an array is skipped like a missing one.
        return json.optJSONArray("items") != null;
    }

    static JSONArray getItems(JSONObject json) throws Exception {
        return json.getJSONArray("items");
    }

    static ObservableSource<JSONObject> fromItems(JSONArray items) throws Exception {
        // takeLast(1) lets only the last stored item through, so logComplete runs once per
        // message, and not at all when no item had a type. Items stored before a failing one stay
        // stored.
        return
                RxUtils.fromJsonArray(items)
                        .filter(ContentGlobalSettings::hasNonEmptyType)
                        .doOnNext(ContentGlobalSettings::setTypeSettings)
                        .takeLast(1)
                        .doOnNext(setting -> { }
                        )
                        // An item that is not an object ends this message only, not the subscription.
                        .onErrorResumeNext((Throwable e) -> {
                            Logger.e(TAG, "settings item not read: " + e.getMessage());
                            return Observable.empty();
                        });
    }

    static boolean hasNonEmptyType(JSONObject setting) throws Exception {
        // optString gives "" for a missing type, so such items are skipped.
        return !setting.optString("type").isEmpty();
    }

    static void logComplete(JSONObject complete) throws Exception {
        Logger.d(TAG, "content complete");
    }

    public static void setTypeSettings(JSONObject setting) {
        Map<String, Object> settingmap;

        try {
            settingmap = DictionaryUtils.toMap(setting);
        } catch (JSONException e) {
            Logger.e(TAG, "Error parsing setting:" + e.getMessage());
            e.printStackTrace();
            // The type is still registered, so getTypeSettings returns an empty map for it, just
            // as for an unknown type.
            settingmap = new HashMap<>(); //empty
        }

        typeSettingsMap.put(setting.optString("type"), settingmap);
    }

    public static Map<String, Object> getTypeSettings(@NonNull final String type) {
        // Returns the cached map itself, not a copy. An unknown type gets a new empty map on each
        // call.
        if (typeSettingsMap.containsKey(type))
            return typeSettingsMap.get(type);
        else
            return new HashMap<>(); //empty
    }
}

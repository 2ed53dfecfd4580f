/*
 * Connects preference requests received through Rx.subscribe to PreferenceStorage's cross-promo
 * environment, as one shared instance. Nothing is wired up until the activities subject delivers
 * its first activity. After that, a storage listener and two request handlers are registered. A
 * "get_preference" request filters the stored entries by the requested keys, parses values that
 * look like JSON, and publishes one JSON string on onCurrentPreferences. A "set_preference"
 * request turns a JSON string into nested maps and lists and stores them. Any storage change emits
 * on onPreferenceChange.
 */
package com.obrinex.crosspromofs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.obrinex.preferences.PreferenceStorage;
import com.obrinex.preferences.PreferenceStorageListener;
import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PreferenceStorageManager {
	private static final String TAG                         = "eco-fs-preference";
	private static       PreferenceStorageManager instance;
	private              PublishSubject<String>   onPreferenceChange;
	private              PublishSubject<String>   onCurrentPreferences;

	@SuppressLint("CheckResult")
	private PreferenceStorageManager(BehaviorSubject<Activity> activities) {

		onPreferenceChange    = PublishSubject.create();
		onCurrentPreferences  = PublishSubject.create();

		PreferenceStorageListener listener = new PreferenceStorageListener() {
			@Override
			public void onPreferenceChange(String key) {
				// Emits an empty string instead of the key, so subscribers learn only that
				// something changed and must request the values again.
				onPreferenceChange.onNext("");
			}
		};

		// take(1) makes init run once, for the first activity only, so the listener and handlers
		// are never registered twice. If no activity ever arrives, get and set requests go
		// unanswered.
		activities.take(1)
				.doOnNext(activity -> init(activity, listener))
				.subscribe();
	}

	private void init(Context activity, PreferenceStorageListener listener) {
		PreferenceStorage.addListener(activity, PreferenceStorage.CROSSPROMO_FS_ENVIRONMENT, listener);

		// Answers with the stored preferences whose keys were requested, as one JSON string. An
		// error drops only the request that caused it.
		Rx.subscribe("get_preference")
				.flatMap(request -> Observable.just(request)
						.map(p -> p.get("value"))
						.cast(List.class)
						.doOnError(e -> Logger.e(TAG, e.getMessage()))
						.flatMap(list -> Observable.fromIterable(PreferenceStorage.getAllMap(activity, PreferenceStorage.CROSSPROMO_FS_ENVIRONMENT).entrySet())
								.filter(e -> list.contains(e.getKey())).toList().toObservable())
						.flatMap(entries -> {
							// One JSONObject collects every entry of this request, and takeLast(1)
							// emits its string only after the last put. If no requested key is
							// stored, nothing is published. For example, the keys ["a","b"] with
							// a="1" and b="{\"x\":2}" give {"a":"1","b":{"x":2}}.
							JSONObject params = new JSONObject();
							return Observable.fromIterable(entries)
									.map(entry -> convertEntryToJsonIfPossible((Map.Entry<String, Object>) entry))
									.doOnNext(param -> params.put(param.getKey(), param.getValue()))
									.takeLast(1)
									.map(entry -> params.toString());
						})
						.doOnNext(params -> onCurrentPreferences.onNext(params))
						.doOnError(e -> Logger.e(TAG, e.getMessage()))
						.onErrorResumeNext((Throwable e) -> Observable.empty()))
				.subscribe(params -> Logger.d(TAG, "getpreference: " + params.toString()));

		// Stores the page's JSON object; an error drops only the request that caused it.
		Rx.subscribe("set_preference")
				.flatMap(request -> Observable.just(request)
						.map(p -> p.get("value"))
						.cast(String.class)
						.doOnError(e -> Logger.e(TAG, e.getMessage()))
						.map(params -> new JSONObject(params))
						.map(params -> toMap(params))
						.doOnNext(params -> PreferenceStorage.putMap(activity, PreferenceStorage.CROSSPROMO_FS_ENVIRONMENT, params))
						.doOnError(e -> Logger.e(TAG, e.getMessage()))
						.onErrorResumeNext((Throwable e) -> Observable.empty()))
				.subscribe(params -> Logger.d(TAG, "setpreference: " + params.toString()));
	}

	/**
	 * Replaces the value in place with a JSONObject or JSONArray when its trimmed text starts with
	 * { or [ and parses. Text that fails to parse is kept as is. A null value makes toString
	 * throw, which drops the whole request.
	 */
	private Map.Entry<String, ?> convertEntryToJsonIfPossible(Map.Entry<String, ?> entry) {
		String value = entry.getValue().toString();
		if (value.trim().startsWith("{")) {
			try {
				((Map.Entry) entry).setValue(new JSONObject(value));
				return entry;
			} catch (JSONException ignore) {}
		}
		if (value.trim().startsWith("[")) {
			try {
				((Map.Entry) entry).setValue(new JSONArray(value));
			} catch (JSONException ignore) {}
		}
		return entry;
	}

	/**
	 * Only the first call's subject is used. Later arguments are ignored.
	 */
	public static synchronized PreferenceStorageManager getInstance(BehaviorSubject<Activity> activities) {
		if (instance == null) {
			instance = new PreferenceStorageManager(activities);
		}
		return instance;
	}

	public PublishSubject<String> getOnPreferenceChange() {
		return onPreferenceChange;
	}

	public PublishSubject<String> getOnCurrentPreferences() {
		return onCurrentPreferences;
	}

	/**
	 * Converts recursively, so nested objects become Maps and arrays become Lists. For example,
	 * {"a":[1,{"b":2}]} becomes {a=[1, {b=2}]}.
	 */
	public static Map<String, Object> toMap(JSONObject object) throws JSONException {
		Map<String, Object> map = new HashMap();
		Iterator keysItr = object.keys();
		while (keysItr.hasNext()) {
			String key = (String) keysItr.next();
			Object value = object.get(key);
			if (value instanceof JSONArray) {
				value = toList((JSONArray) value);
			} else if (value instanceof JSONObject) {
				value = toMap((JSONObject) value);
			}
			map.put(key, value);
		}
		return map;
	}

	/**
	 * Keeps the array's order and converts nested values the same way toMap does.
	 */
	public static List<Object> toList(JSONArray array) throws JSONException {
		List<Object> list = new ArrayList();
		int i;
		for (i = 0; i < array.length(); i++) {
			Object value = array.get(i);
			if (value instanceof JSONArray) {
				value = toList((JSONArray) value);
			} else if (value instanceof JSONObject) {
				value = toMap((JSONObject) value);
			}
			list.add(value);
		}
		return list;
	}

}

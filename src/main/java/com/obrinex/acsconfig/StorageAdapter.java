/*
 * Keeps the storage provider configuration in static reactive subjects and saves it in shared
 * preferences. A static initializer listens on Rx channels. It relays the app config JSON into a
 * subject. It takes the first default storage config, swaps it for the cached current config
 * merged with the cached pending changes, loads each entry into the waiting config, and then
 * applies them. Applying moves listed keys from the waiting config to the current one, publishes
 * the result, and saves both configs. `lastActivity` supplies the context for every preference
 * access, so it must hold an activity before any of these steps run.
 */
package com.obrinex.acsconfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Pair;

import com.obrinex.preferences.PreferenceStorage;
import com.obrinex.rxbase.ActivityCallback;
import com.obrinex.rxbase.Rx;
import com.obrinex.utils.AssetsUtils;
import com.obrinex.utils.Logger;
import com.obrinex.utils.Strings;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("CheckResult")
class StorageAdapter {

    final static String TAG = "StorageAdapter";
    private static final String ACS_PREFERENCE = "acs_preference";

    /**
     * Holds the most recently created or resumed activity. `getUid`, `applyConfig` and the
     * default-config chain read its value as their preference context.
     */
    static BehaviorSubject<Activity> lastActivity = BehaviorSubject.<Activity>create();

    private static final BehaviorSubject<JSONObject> appconfig = BehaviorSubject.create();
    /**
     * Each emission pairs the current config with the keys moved into it by one `applyConfig`
     * call.
     */
    private static BehaviorSubject<Pair<AcsConfig,List<String>>> updateAcsConfig = BehaviorSubject.create();
    /**
     * The current and waiting configs are single objects that are changed in place, then
     * re-emitted so subscribers see the updates.
     */
    private static BehaviorSubject<AcsConfig> currentAcsConfig = BehaviorSubject.createDefault(new AcsConfig());
    private static BehaviorSubject<AcsConfig> waitingAcsConfig = BehaviorSubject.createDefault(new AcsConfig());

    static {

        Rx.subscribe("app_config_json", JSONObject.class)
                .doOnNext(object -> appconfig.onNext(object))
                .subscribe();

        // `withLatestFrom` drops any default config that arrives before an activity is recorded,
        // and `take(1)` handles only the first one that gets through. Each top-level key then
        // becomes a provider in the waiting config, so every value must be a JSONObject or the
        // cast fails into the error logger. The collected keys are then applied on the main
        // thread.
        Rx.subscribe("default_storage_config_json", JSONObject.class)
                .withLatestFrom(lastActivity.observeOn(Schedulers.computation()).take(1),(object, activity) -> {
                    // A cached current config replaces the default one; pending changes are merged on top of it
                    String currentCache  = getCacheConfig(activity, "current_storage_config_json");
                    // With no cached current config, the default JSON is used as is and any cached
                    // waiting config is ignored.
                    if (currentCache.isEmpty()) {
                        return object;
                    }
                    JSONObject configObject = new JSONObject(currentCache);

                    String waitingCache  = getCacheConfig(activity, "waiting_storage_config_json");
                    // Pending changes win at top level. For example, current {a:X,b:Y} merged with
                    // waiting {b:Z} gives {a:X,b:Z}.
                    return waitingCache.isEmpty() ? configObject :  mergeJson(configObject ,new JSONObject(waitingCache));
                })
                .take(1)
                .flatMap(jsonObject -> Flowable.range(0,jsonObject.length())
                        .map(  integer-> jsonObject.names().optString(integer))
                        .map(s -> Pair.create(s,jsonObject.opt(s)))
                        .toObservable())
                .doOnNext(objectPair -> waitingAcsConfig.getValue().addAcsProvider(objectPair.first, new ACSProviderConfig((JSONObject) objectPair.second)))
                .map(stringObjectPair -> stringObjectPair.first)
                .toList()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(keys -> StorageAdapter.applyConfig(keys).toObservable())
                .subscribe(keys-> Logger.d(TAG,"set default config: "+keys),e->Logger.e(TAG,e.getMessage()));

        // Both creation and resume events update `lastActivity`, so it tracks the activity the
        // user last brought forward.
        Observable.merge(ActivityCallback.onCreated,ActivityCallback.onResumed)
                .subscribe(activity -> lastActivity.onNext(activity));

    }

    /**
     * The merge is shallow: a key in the second object replaces the whole value from the first,
     * with no merging of nested objects.
     */
    private static JSONObject mergeJson(JSONObject jsonObject1 , JSONObject jsonObject2) throws JSONException {
        JSONObject mergedJSON = new JSONObject();

        Iterator<String> objs1 = jsonObject1.keys();
        Iterator<String> objs2 = jsonObject2.keys();

        while (objs1.hasNext()) {
            String key = objs1.next();
            mergedJSON.put(key, jsonObject1.get(key));
        }

        while (objs2.hasNext()) {
            String key = objs2.next();
            mergedJSON.put(key, jsonObject2.get(key));
        }

        return mergedJSON;
    }

    /**
     * Returns an empty string when the key was never saved; callers test for that to detect a
     * missing cache.
     */
    public static String getCacheConfig(Activity activity ,String key) {
        String cache = PreferenceStorage.getString(activity.getApplicationContext(), ACS_PREFERENCE, key, "");
        Logger.d(TAG, "get_"+key+":" + cache);
        return cache;
    }

    public static void setCacheConfig( Activity activity ,String config, String key) {
        PreferenceStorage.putString(activity.getApplicationContext(), ACS_PREFERENCE, key, config);
        Logger.d(TAG, "save_"+key+":" + config);
    }


    /**
     * Creates a random UUID on first use and stores it, so later calls return the same id.
     */
    static String getUid() {
        String uid = PreferenceStorage.getString(lastActivity.getValue(), "data_preference", "uid_key");
        if (Strings.isStringEmptyOrNull(uid)) {
            uid = UUID.randomUUID().toString();
            PreferenceStorage.putString(lastActivity.getValue(), "data_preference", "uid_key", uid);
        }
        return uid;
    }


    BehaviorSubject<AcsConfig> getCurrentConfigBehavior() {
        return currentAcsConfig;
    }

    BehaviorSubject<Pair<AcsConfig, List<String>>> getUpdateConfigBehavior() {
        return updateAcsConfig;
    }

    BehaviorSubject<AcsConfig> getWatingConfigBehavior() {
        return  waitingAcsConfig;
    }

    JSONArray getProviders() {
        return null;
    }


    static Single<List<String>> applyProvidersConfig(List<ACSProvider> providers) {
        return Observable.fromIterable(providers)
                .map(ACSProvider::getKeyProvider)
                .toList()
                .flatMap(StorageAdapter::applyConfig);
    }

    /**
     * A key survives only if the waiting config has it and the current config's `addAcsProvider`
     * returns true; only then is it removed from waiting. For example, keys [a,b] with only a
     * waiting gives [a]. The success steps run even for an empty list: they re-emit the current
     * config, publish the pair, then save both configs.
     */
    static Single<List<String>> applyConfig(List<String> updateKeys) {

        Logger.d(TAG, "applyConfig" + updateKeys);

        return Observable.fromIterable(updateKeys)
                .filter(configName -> waitingAcsConfig.getValue().getProvidersKeys().contains(configName))
                .filter(configName -> currentAcsConfig.getValue().addAcsProvider(configName, waitingAcsConfig.getValue().getConfigForProvidersKeys(configName)))
                .doOnNext(key -> waitingAcsConfig.getValue().removeAcsProvider(key))
                .toList()
                .doOnSuccess(keys -> currentAcsConfig.onNext(currentAcsConfig.getValue()))
                .doOnSuccess(keys -> updateAcsConfig.onNext(Pair.create(currentAcsConfig.getValue(), keys)))
                .doOnSuccess(keys -> setCacheConfig(lastActivity.getValue(), getStringConfig(currentAcsConfig.getValue()), "current_storage_config_json"))
                .doOnSuccess(keys -> setCacheConfig(lastActivity.getValue(), getStringConfig(waitingAcsConfig.getValue()), "waiting_storage_config_json"));

    }

    /**
     * Turns each provider's `contentDictionary` into a nested object under its key. An entry that
     * `put` rejects is logged and left out, and the rest are still written.
     */
    private static String getStringConfig(AcsConfig acsConfig) {
        JSONObject object = new JSONObject();
        for (String key : acsConfig.getProvidersKeys()) {
            JSONObject obj = new JSONObject();
            for (Map.Entry<String, Object> stringObjectEntry : acsConfig.getConfigForProvidersKeys(key).contentDictionary.entrySet()) {
                try {
                    obj.put(stringObjectEntry.getKey(), stringObjectEntry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                object.put(key, obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object.toString();
    }

    /**
     * This is a cold Observable, so nothing joins the waiting config until it is subscribed. The
     * joined providers stay pending until `applyConfig` moves them.
     */
    Observable<AcsConfig> saveWaitingConfig(final AcsConfig acsConfig) {
        return Observable.just(acsConfig)
                .map(this::validateConfig)
                .doOnNext(aConfig -> waitingAcsConfig.getValue().joinAcsConfig(aConfig));
    }

    private AcsConfig validateConfig(AcsConfig aConfig) {
        return aConfig;
    }


    /**
     * The asset is read on an IO thread and parsed on the main thread. The result goes into the
     * subject passed in, not the static `appconfig`.
     */
    void readAppConfig(Activity activity ,BehaviorSubject<JSONObject> appConfig) {
      Observable.fromCallable(()-> AssetsUtils.getAllFileData(activity,"app_config.json"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(s -> Observable.fromCallable(()->new JSONObject(s)))
                .doOnNext(object -> appConfig.onNext(object))
                .subscribe();
    }


}

/*
 * Holds app-wide ACS provider configuration through static RxJava subjects and forwards its
 * changes to registered listeners. A fetch sends each requested provider to a RequestProvider,
 * which is built once from the first app config JSON and the stored uid. The response is checked
 * for per-provider errors, failing providers are dropped and reported, and the rest is saved as
 * the waiting config before listeners hear of the fetch. Storage adapter subjects carry the
 * current, waiting and updated configs, and init or an "app_config_json" event supplies the app
 * config that makes requests possible.
 */
package com.obrinex.acsconfig;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Pair;

import com.obrinex.rxbase.Rx;
import com.obrinex.rxbase.Wrapper;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

@SuppressLint("CheckResult")
public class ACSConfigManager extends Wrapper {

    static final String TAG = "ACSConfigManager";
    private static List<Pair<String, String>> errorProvidersAcsConfig = new ArrayList<>();
    private static RequestProvider paramsForRequestToProvider;
    private static final Observable<RequestProvider> requestProviderReady;
    private static BehaviorSubject<AcsConfig> responseAcsConfig;
    private static final BehaviorSubject<JSONObject> response = BehaviorSubject.create();
    private static final BehaviorSubject<JSONObject> appconfig = BehaviorSubject.create();
    /**
     * Every listener callback in this class iterates this set, so each registered listener is told
     * once per event and adding the same listener twice keeps one entry.
     */
    private static final Set<ACSConfigManagerListener> aCSConfigManagerListeners = new HashSet<>();
    private static StorageAdapter storageAdapter = new StorageAdapter();
    /**
     * These subjects belong to the storage adapter. They are declared above the static block, so
     * they are set before that block subscribes to them.
     */
    private static BehaviorSubject<Pair<AcsConfig, List<String>>> updateAcsConfig = storageAdapter.getUpdateConfigBehavior();
    private static BehaviorSubject<AcsConfig> currentAcsConfig = storageAdapter.getCurrentConfigBehavior();
    private static BehaviorSubject<AcsConfig> waitingAcsConfig = storageAdapter.getWatingConfigBehavior();

    public static void addListener(ACSConfigManagerListener listener){
        aCSConfigManagerListeners.add(listener);
    }

    public static void removeListener(ACSConfigManagerListener listener){
        aCSConfigManagerListeners.remove(listener);
    }

    public static void fetchConfigForProviders(List<ACSProvider> acsProviderList){
        // Each fetch gets a fresh subject and its own pipeline, and the local copy passed to the
        // request keeps that pipeline's subject even if a later fetch replaces this field.
        responseAcsConfig = BehaviorSubject.createDefault(new AcsConfig());
        // skip(1) drops the empty default, so only the provider's reply is handled. Because of
        // takeLast(1), "success" is logged only after the subject completes. On an error every
        // listener is told of the failure and "error" is logged instead.
        responseAcsConfig.skip(1) // skip init
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(acsConfig -> validateAcsConfig(acsConfig, acsProviderList))
                .flatMap(acsConfig -> storageAdapter.saveWaitingConfig(acsConfig))
                .flatMap(acsConfig -> Observable.fromIterable(aCSConfigManagerListeners)
                        .doOnNext( listener -> {
                            acsProviderList.toArray();
                        })
                        .doOnNext( listener -> listener.didFetchConfigForProviders(acsConfig, acsProviderList)))
                .doOnError(error -> Observable.fromIterable(aCSConfigManagerListeners)
                        .doOnNext(listener -> listener.didFailToFetchConfigWithErrorForProviders(error.getMessage(), ((AcsConfigOnErrorException) error).getErrorAcsProviderConfig()))
                        .takeLast(1)
                        .subscribe(listener -> Logger.d(TAG, "Error providers : " + ((AcsConfigOnErrorException) error).getErrorAcsProviderConfig())))
                .takeLast(1)
                .map(ListenerObj -> "success")
                .onErrorResumeNext(Observable.just("error"))
                .subscribe( message -> Logger.d(TAG, message), error -> Logger.d(TAG, error.getMessage()));
        // The RequestProvider exists only once appconfig has emitted, so a fetch asked for before
        // init or an "app_config_json" event is made as soon as the first app config builds it.
        BehaviorSubject<AcsConfig> fetchResponse = responseAcsConfig;
        requestProviderReady.subscribe(requestProvider -> requestProvider.requestToConfig(acsProviderList, fetchResponse));
    }

    /**
     * Emits the given config exactly once, minus any provider whose entry holds an "error" key.
     * For example, with keys a and b where b has an error, listeners get b's failure, b leaves
     * both the config and the caller's list, and a config with only a is emitted.
     */
    private static Observable<AcsConfig> validateAcsConfig(AcsConfig acsConfig, List<ACSProvider> acsProviderList){
        // Error pairs are pushed here one by one while the keys are scanned. Its subscriber
        // changes both acsConfig and the caller's provider list, so these changes happen before
        // the final config is emitted.
        BehaviorSubject<Pair<ACSProvider,ACSProviderConfig>> filterError = BehaviorSubject.create();
        filterError.flatMap( acsProviderConfigPair -> Observable.fromIterable(aCSConfigManagerListeners)
                .doOnNext(listener -> listener.didFailToFetchConfigWithErrorForProviders(acsProviderConfigPair.second.contentDictionary.get("error") + ": " + acsProviderConfigPair.second.contentDictionary.get("message"), Arrays.asList(acsProviderConfigPair.first)))
                .map(ListenerObj -> acsProviderConfigPair))
                .doOnNext( acsProviderConfigPair -> acsConfig.removeAcsProvider(acsProviderConfigPair.first.getKeyProvider()))
                .doOnNext( acsProviderConfigPair -> acsProviderList.remove(acsProviderConfigPair.first))
                .subscribe(acsProviderConfigPair -> {
                        // The failure text passed to listeners and logged here joins the
                        // dictionary's "error" and "message" values.
                        Logger.d(TAG, String.format("Error provider=%s\t%s\n\tmessage = %s : %s", acsProviderConfigPair.first.getKeyProvider(),
                                acsProviderConfigPair.first.getDataProvider().toString(),
                                acsProviderConfigPair.second.contentDictionary.get("error"),
                                acsProviderConfigPair.second.contentDictionary.get("message")));
                });

        // takeLast(1) and defaultIfEmpty together yield one emission of acsConfig, whether no
        // provider failed or several did.
        return Observable.fromIterable(acsConfig.getProvidersKeys())
                .filter(providerKey -> acsConfig.getConfigForProvidersKeys(providerKey).contentDictionary.containsKey("error"))
                .flatMap(providerKey -> getAcsProvider(providerKey, acsProviderList)
                        .map(acsProvider -> Pair.create(acsProvider, acsConfig.getConfigForProvidersKeys(providerKey)))
                        .doOnNext(acsProviderConfigPair -> filterError.onNext(acsProviderConfigPair)))
                .takeLast(1)
                .map(acsProviderConfigPair -> acsConfig)
                .defaultIfEmpty(acsConfig);
    }

    /**
     * Emits the last provider with a matching key, or nothing. When nothing matches, that
     * provider's error is not reported and its entry stays in the config.
     */
    private static Observable<ACSProvider> getAcsProvider(String providerKey, List<ACSProvider> acsProviderList){
        return Observable.fromIterable(acsProviderList)
                .filter( acsProvider -> acsProvider.getKeyProvider().equals(providerKey))
                .takeLast(1);
    }

    /**
     * Returns whatever value the storage adapter's subject holds at the moment of the call.
     */
    public static AcsConfig currentConfig() {
        return currentAcsConfig.getValue();
    }

    public static AcsConfig waitingConfig() {
        return waitingAcsConfig.getValue();
    }

    /**
     * Blocks the calling thread until the storage adapter finishes applying the configs. The
     * summary log is written only when at least one listener is registered, since takeLast(1) over
     * an empty set emits nothing.
     */
    public static List<String> applyWaitingConfigForProviders(List<ACSProvider> againAcsProviderList){
        return storageAdapter.applyProvidersConfig(againAcsProviderList)
                .doOnSuccess(appliedProviders -> Observable.fromIterable(aCSConfigManagerListeners)
                           .takeLast(1)
                           .subscribe(listener -> Logger.d(TAG, String.format("applyWaitingConfigForProviders.\n Config consist:\t %s\n Apply providers:\t%s", currentAcsConfig.getValue().getProvidersKeys(), appliedProviders))))
                .blockingGet();
    }

    static {
        // Each update pair goes to every listener. As with the apply summary, the log line appears
        // only when at least one listener is registered.
        updateAcsConfig
                .flatMap(acsConfigListPair -> Observable.fromIterable(aCSConfigManagerListeners)
                        .doOnNext( listener -> listener
                                .didUpdateConfigForProviders(acsConfigListPair.first, acsConfigListPair.second))
                        .takeLast(1)
                        .map(ListenerObj -> acsConfigListPair.first))
                .subscribe(acsConfig -> Logger.d(TAG, String.format("didUpdateConfigForProviders with providers:\t %s", acsConfig.getProvidersKeys().toString())), error -> Logger.e(TAG, error.getMessage()));

        currentAcsConfig
                .subscribe(acsConfig -> Logger.d(TAG, String.format("Update current config. " + "Config consist :\t %s", acsConfig.getProvidersKeys().toString())), error -> Logger.e(TAG, error.getMessage()));

        // Every event is forwarded, but only the first value appconfig receives, from here or from
        // init, builds the RequestProvider.
        Rx.subscribe("app_config_json", JSONObject.class)
                .doOnNext(json -> appconfig.onNext(json))
                .subscribe();

        // take(1) with cache builds a single RequestProvider and replays it, so a fetch
        // subscribing later gets that same instance at once.
        requestProviderReady = appconfig.take(1)
                .map(jsonObject -> {
                    return new RequestProvider(jsonObject,  StorageAdapter.getUid());
                })
                .doOnNext(requestProvider -> paramsForRequestToProvider = requestProvider)
                .cache();
        // Subscribing here starts the chain now, so the first app config builds the provider even
        // when no fetch is waiting.
        requestProviderReady.subscribe();
    }

    static void init(Activity activity) {
        // Passes the appconfig subject to the storage adapter, which reads the config using the
        // activity and can emit the first value.
        storageAdapter.readAppConfig(activity,appconfig);
    }
}

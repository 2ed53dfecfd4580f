/*
 * Reads an app configuration JSON, keeps its build parameters and the main and reserve ACS
 * endpoints, and fetches provider configurations from those endpoints. The constructor pushes the
 * "build_params" and "acs" sections into behaviour subjects whose subscribers copy values into
 * plain fields. requestToConfig later reads those fields to build a POST body and send it to the
 * main endpoint, retrying once on the reserve one. Each returned provider configuration is added
 * to the AcsConfig held by the caller's subject, which then re-emits it.
 */
package com.obrinex.acsconfig;

import android.annotation.SuppressLint;
import android.util.Pair;

import com.obrinex.utils.Logger;
import com.ssd.rest.HttpException;
import com.ssd.rest.HttpRequester;
import com.ssd.rest.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("CheckResult")
class RequestProvider {

    private static final String TAG = "ACSConfigManager-pp";
    private static final String MAIN_ACS_DOMAIN = "main_acs_domain";
    private static final String RESERVE_ACS_DOMAIN = "reserve_acs_domain";

    /**
     * Behaviour subjects replay their latest value, so the subscriptions made after onNext in the
     * constructor still receive the sections.
     */
    private BehaviorSubject<JSONObject> buildParams = BehaviorSubject.create();
    private BehaviorSubject<JSONObject> acs = BehaviorSubject.create();
    private BehaviorSubject<JSONArray> options = BehaviorSubject.create();

    private JSONArray providers = new JSONArray();
    private String innerId = "";
    /**
     * Stays "test", which getMode maps to "test" mode, until build_params supplies a build_type.
     */
    private String buildType = "test";
    private String uid = "";

    /**
     * Full request URLs, not bare domains: each is the configured domain value followed by
     * "/api/v1/get-config".
     */
    private String mainAcsDomain = "", reserveAcsDomain = "";

    RequestProvider(JSONObject jsonConfigs, String uid) {
        this.uid = uid;
        // A missing "build_params" or "acs" key makes getValidKey throw inside doOnNext, which
        // becomes this chain's error and is logged.
        Observable.just(jsonConfigs)
            .take(1)
            .doOnNext(json -> buildParams.onNext((JSONObject) getValidKey(json, "build_params")))
            .doOnNext(json -> acs.onNext((JSONObject) getValidKey(json, "acs")))
            .doOnError(error -> Logger.e(TAG, error.getMessage()))
            .subscribe(json -> Logger.d(TAG, String.format("app_config.json:\n\t%s", json)),
                    error -> Observable.error(new RuntimeException(error.getMessage())));

        buildParams
            .doOnNext(json -> innerId = (String) getValidKey(json, "inner_id"))
            .doOnNext(json -> buildType = (String) getValidKey(json, "build_type"))
            .doOnError(error -> Logger.e(TAG, error.getMessage()))
            .subscribe(json -> Logger.d(TAG, String.format("build_params:\n\t%s", json)),
                    error -> { throw new RuntimeException(error.getMessage()); });

        acs.doOnNext(json -> mainAcsDomain = getValidKey(json, MAIN_ACS_DOMAIN) + "/api/v1/get-config")
            .doOnNext(json -> reserveAcsDomain = getValidKey(json, RESERVE_ACS_DOMAIN) + "/api/v1/get-config")
            .doOnNext(json -> options.onNext(json.has("options")
                    ? (JSONArray) getValidKey(json, "options")
                    : new JSONArray()))
            .doOnError(error -> Logger.e(TAG, error.getMessage()))
            .subscribe(json -> Logger.d(TAG, String.format("acs:\n\t%s", json)),
                    error -> { throw new RuntimeException(error.getMessage()); });
    }

    void requestToConfig(List<ACSProvider> acsProviders, BehaviorSubject<AcsConfig> acsConfigConfigBehaviorSubject) {
        // Holds the endpoint for the next attempt; doOnError swaps in the reserve URL before retry
        // resubscribes, and the flatMap reads the current value on each subscription, so the
        // second attempt goes to the reserve endpoint.
        BehaviorSubject<String> subscribeOnAcsDomen = BehaviorSubject.createDefault(mainAcsDomain);
        // The same AcsConfig instance is mutated and re-emitted, so the subject must already hold
        // a value.
        AcsConfig config = acsConfigConfigBehaviorSubject.getValue();

        Observable.just(new HttpRequester())
            .map(requester -> requester.create(AcsRequest.GetConfigs.class))
            .observeOn(Schedulers.io())
            .flatMap(getConfigs -> getConfig(getConfigs, subscribeOnAcsDomen.getValue(), acsProviders))
            .map(response -> new String(response.body().bytes()))
            .map(JSONObject::new)
            .flatMapSingle(config_data -> Observable.range(0, config_data.length())
                    .map(i -> config_data.names().optString(i))
                    .map(key -> Pair.create(key, config_data.opt(key)))
                    .map(pair -> config.addAcsProvider(pair.first, new ACSProviderConfig((JSONObject) pair.second)))
                    .toList())
            .observeOn(AndroidSchedulers.mainThread())
            // on failure switch to the reserve domain and try once more
            .doOnError(error -> {
                subscribeOnAcsDomen.onNext(reserveAcsDomain);
                if (error instanceof HttpException) {
                    HttpException exception = (HttpException) error;
                    Logger.e(TAG, String.format("%s %s message:%s", exception.code(),
                            exception.message(),
                            new String(exception.response().errorBody().bytes())));
                } else {
                    Logger.e(TAG, error.getMessage());
                }
            })
            .retry(1)
            .onErrorResumeNext((Function<Throwable, ObservableSource<List<Boolean>>>) error ->
                    Observable.error(new AcsConfigOnErrorException("Ошибка получения конфигураций приложения", acsProviders)))
            // The failure after both domains reaches the fetch's listeners through the subject.
            .subscribe(result -> acsConfigConfigBehaviorSubject.onNext(config),
                    error -> {
                        Logger.e(TAG, error.getMessage());
                        // onError terminates the subject, so it can emit no later configurations.
                        acsConfigConfigBehaviorSubject.onError(error);
                    });
    }


    private Observable<Response> getConfig(AcsRequest.GetConfigs getConfigs, String acsDomen, List<ACSProvider> acsProviders) {
        // getAcsConfig receives the endpoint URL and the serialized body.
        return getBodyRequestForProviders(acsProviders)
                .map(body -> getConfigs.getAcsConfig(acsDomen, body.toString()));
    }


    private Object getValidKey(JSONObject json, String key) {
        // opt returns null only for an absent key, so a present key whose value is JSON null
        // passes.
        JSONObject object = json.opt(key) == null ? null : json;
        if (object == null) throw new RuntimeException("В json нет параметра \"" + key + "\"!");
        return object.opt(key);
    }

    /**
     * Produces {"mode":..., "uid":..., "configs":[{"provider":..., "meta":...}, ...]}; takeLast(1)
     * waits until every provider is appended before the wrapper is built. An empty list emits
     * nothing, so no request is sent and no config is emitted.
     */
    private Observable<JSONObject> getBodyRequestForProviders(List<ACSProvider> acsProviders) {
        JSONArray providers = new JSONArray();
        return Observable.fromIterable(acsProviders)
                .flatMap(acsProvider -> Observable.just(new JSONObject())
                        .doOnNext(json -> json.put("provider", acsProvider.getKeyProvider()))
                        .doOnNext(json -> json.put("meta", acsProvider.getDataProvider().opt("meta")))
                        .doOnNext(json -> providers.put(json)))
                .takeLast(1)
                .map(json -> new JSONObject())
                .doOnNext(json -> json.put("mode", getMode()))
                .doOnNext(json -> json.put("uid", uid))
                .doOnNext(json -> json.put("configs", providers));
    }

    private String getMode() {
        // Any build type other than "test", for example "release", gives "live".
        return buildType.equals("test") ? "test" : "live";
    }
}

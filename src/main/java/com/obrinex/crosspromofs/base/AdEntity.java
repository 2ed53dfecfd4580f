/*
 * Builds the fields every ad campaign shares from one JSON object by turning it into an observable
 * map and running one RxJava chain per key, each chain subscribing to that map and writing its
 * field when the map is emitted. The keys type, banner_id, name, engine and updated are required,
 * and a missing key or a badly typed value ends that chain in an error. The error is stored in
 * onErrorNotImplementedException, not thrown, and each failing chain overwrites it, so only one
 * failure is kept. Priority falls back to 1 when absent. Subclasses supply loadResource.
 */
package com.obrinex.crosspromofs.base;

import android.annotation.SuppressLint;
import android.content.Context;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.Map;

import org.json.JSONObject;

/**
 * Base class for ad campaigns
 * <p>
 * Has priority, type, campaign id (name)
 * <p>
 * Create from JSON
 */
@SuppressLint("CheckResult")
public abstract class AdEntity {
    /**
     * Log tag for the verbose per-field messages written while parsing.
     */
    protected static final transient String TAG = "eco-cpv-entity";
    private String type;
    /**
     * Parsed once from the JSON; the constructor subscribes to it six times, and getParams hands
     * the same observable to callers.
     */
    private Observable<Map<String, Object>> params;
    /**
     * Stays null unless a parsing chain fails; both the wrapped parse errors and the not-found
     * errors are of this type, which is why the error handlers can cast.
     */
    protected OnErrorNotImplementedException onErrorNotImplementedException = null;
    /**
     * Set to 1 when the JSON has no priority key.
     */
    private int priority;
    private String bannerId;
    private String name;
    private String engine;
    /**
     * Boxed, so it is null until the updated chain emits; a map value that is not an Integer fails
     * the cast and is recorded as an updated parse error.
     */
    private Integer updated;

    public String getType() {
        return type;
    }

    public int getPriority() {
        return priority;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getName() {
        return name;
    }

    public String getEngine() {
        return engine;
    }

    public Integer getUpdated() {
        return updated;
    }

    public Observable<Map<String, Object>> getParams() {
        return params;
    }

    /**
     * Create Ad campaign object (inner object inside array)
     * (ErrorNotImplemented never happens after creating object)
     *
     * @param rawMap JSONObject to parse
     */
    protected AdEntity(JSONObject rawMap) {
        // Every field chain below subscribes to this same observable rather than re-reading
        // rawMap.
        params = RxUtils.parseMapFromJsonObject(rawMap);
        // A map without the key is filtered out and switchIfEmpty raises "type not found". A
        // non-String value throws ClassCastException in map, which onErrorResumeNext wraps as
        // "type parse error". onErrorResumeNext sits before switchIfEmpty, so the not-found error
        // is not wrapped a second time.
        params.filter(map -> map.containsKey("type"))
                .map(map -> (String) map.get("type"))
                .map(adType -> {
                    type = adType;
                    return adType;
                })
                .onErrorResumeNext((Throwable err) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: type parse error", err)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nAdEntity: type not found", null)))
                .subscribe(
                        value -> Logger.v(TAG, String.format("type: %s", value)),
                        err -> onErrorNotImplementedException = (OnErrorNotImplementedException) err
                );
        // defaultIfEmpty turns a missing key into priority 1 with no error. A value that is not an
        // Integer, or an Integer cast from null whose intValue then throws, becomes "priority
        // parse error".
        params.filter(map -> map.containsKey("priority"))
                .map(map -> ((Integer) map.get("priority")).intValue())
                .defaultIfEmpty(1)
                .map(priority -> this.priority = priority)
                .onErrorResumeNext((Throwable err) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: priority parse error", err)))
                .subscribe(
                        value -> Logger.v(TAG, String.format("priority: %s", value)),
                        err -> onErrorNotImplementedException = (OnErrorNotImplementedException) err
                );
        // Same required-key pattern as type: a missing banner_id gives "banner_id not found" and a
        // non-String value gives "banner_id parse error".
        params.filter(map -> map.containsKey("banner_id"))
                .map(map -> (String) map.get("banner_id"))
                .map(id -> {
                    bannerId = id;
                    return id;
                })
                .onErrorResumeNext((Throwable err) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: banner_id parse error", err)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nAdEntity: banner_id not found", null)))
                .subscribe(
                        value -> Logger.v(TAG, String.format("banner_id: %s", value)),
                        err -> onErrorNotImplementedException = (OnErrorNotImplementedException) err
                );
        // Same required-key pattern for name, reported as name not found or name parse error.
        params.filter(map -> map.containsKey("name"))
                .map(map -> (String) map.get("name"))
                .map(newName -> {
                    name = newName;
                    return newName;
                })
                .onErrorResumeNext((Throwable err) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: name parse error", err)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nAdEntity: name not found", null)))
                .subscribe(
                        value -> Logger.v(TAG, String.format("name: %s", value)),
                        err -> onErrorNotImplementedException = (OnErrorNotImplementedException) err
                );
        // Same required-key pattern for engine, reported as engine not found or engine parse
        // error.
        params.filter(map -> map.containsKey("engine"))
                .map(map -> (String) map.get("engine"))
                .map(engineType -> {
                    engine = engineType;
                    return engineType;
                })
                .onErrorResumeNext((Throwable err) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: engine parse error", err)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nAdEntity: engine not found", null)))
                .subscribe(
                        value -> Logger.v(TAG, String.format("engine: %s", value)),
                        err -> onErrorNotImplementedException = (OnErrorNotImplementedException) err
                );
        params.filter(map -> map.containsKey("updated"))
                .map(map -> (Integer) map.get("updated"))
                .map(updatedTime -> {
                    updated = updatedTime;
                    return updatedTime;
                })
                .onErrorResumeNext((Throwable err) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: updated parse error", err)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nAdEntity: updated not found", null)))
                .subscribe(
                        value -> Logger.v(TAG, String.format("updated: %s", value)),
                        err -> onErrorNotImplementedException = (OnErrorNotImplementedException) err
                );
    }

    /**
     * Each concrete campaign type implements this with its own loading logic, given a Context and
     * a host string.
     */
    public abstract Observable<Object> loadResource(Context context, String host);
}

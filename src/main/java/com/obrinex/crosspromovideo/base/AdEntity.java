/*
 * Reads an ad entry's shared fields from a JSON object. The constructor turns the object into an
 * observable map through RxUtils and subscribes one pipeline per key, and each pipeline copies its
 * value into a field and logs it. Parse failures are not thrown; they are stored in
 * onErrorNotImplementedException. Subclasses supply loadResource.
 */
package com.obrinex.crosspromovideo.base;

import android.annotation.SuppressLint;
import android.content.Context;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.Map;

import org.json.JSONObject;

/**
 * The Disposable returned by each subscribe in the constructor is dropped, and this suppression
 * covers that.
 */
@SuppressLint("CheckResult")
public abstract class AdEntity {
    protected static final transient String TAG = "eco-cpv-entity";

    /**
     * Stays null when every pipeline succeeds. Each failure overwrites it, so it holds the error
     * from the pipeline that failed last, and the field for a failed key keeps its default.
     */
    protected OnErrorNotImplementedException onErrorNotImplementedException = null;

    private String type;
    private int priority;
    private String bannerId;
    private String name;
    private String engine;
    private Integer updated;
    /**
     * Other code can subscribe to this same parsed map to read keys of its own.
     */
    private Observable<Map<String,Object>> params;

    public String getType(){
        return type;
    }

    public int getPriority(){
        return priority;
    }

    public String getBannerId(){
        return bannerId;
    }

    public String getName(){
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

    protected AdEntity(JSONObject o) {
        params = RxUtils.parseMapFromJsonObject(o);

        // Every key but priority follows this pattern. filter drops maps without the key, then map
        // casts and stores the value. onErrorResumeNext wraps a failed cast as a parse error, and
        // switchIfEmpty turns a missing key into a not-found error with a null cause. Both paths
        // produce OnErrorNotImplementedException, so the cast in the error consumer holds.
        params
            .filter(map -> map.containsKey("type"))
            .map(map -> (String) map.get("type"))
            .map(type -> this.type = type)
            .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: type parse error", error)))
            .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nAdEntity: type not found", null)))
            .subscribe(type -> Logger.v(TAG, String.format("type: %s", type)), e -> onErrorNotImplementedException = (OnErrorNotImplementedException) e);

        // priority is optional: defaultIfEmpty(1) supplies 1 when the key is absent. The (int)
        // cast unboxes only an Integer. A Double 2.0 or a null value fails and is reported as a
        // priority parse error, which leaves priority at 0.
        params
            .filter(map -> map.containsKey("priority"))
            .map(map -> (int) map.get("priority"))
            .defaultIfEmpty(1)
            .map(priority -> this.priority = priority)
            .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: priority parse error", error)))
            .subscribe(priority -> Logger.v(TAG, String.format("priority: %s", priority)), e -> onErrorNotImplementedException = (OnErrorNotImplementedException) e);

        // If banner_id is present but null, the mapper returns null, and RxJava 2 rejects that.
        // The result is a parse error, not a not-found error.
        params
            .filter(map -> map.containsKey("banner_id"))
            .map(map -> (String) map.get("banner_id"))
            .map(bannerId -> this.bannerId = bannerId)
            .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: banner_id parse error", error)))
            .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nAdEntity: banner_id not found", null)))
            .subscribe(bannerId -> Logger.v(TAG, String.format("banner_id: %s", bannerId)), e -> onErrorNotImplementedException = (OnErrorNotImplementedException) e);

        params
            .filter(map -> map.containsKey("name"))
            .map(map -> (String) map.get("name"))
            .map(name -> this.name = name)
            .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: name parse error", error)))
            .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nAdEntity: name not found", null)))
            .subscribe(name -> Logger.v(TAG, String.format("name: %s", name)), e -> onErrorNotImplementedException = (OnErrorNotImplementedException) e);

        params
                .filter(map -> map.containsKey("engine"))
                .map(map -> (String) map.get("engine"))
                .map(engine -> this.engine = engine)
                .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: engine parse error", error)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nAdEntity: engine not found", null)))
                .subscribe(engine -> Logger.v(TAG, String.format("engine: %s", engine)), e -> onErrorNotImplementedException = (OnErrorNotImplementedException) e);

        // A number stored as another boxed type, such as Long, fails this Integer cast.
        params
                .filter(map -> map.containsKey("updated"))
                .map(map -> (Integer) map.get("updated"))
                .map(updated -> this.updated = updated)
                .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: updated parse error", error)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nAdEntity: updated not found", null)))
                .subscribe(updated -> Logger.v(TAG, String.format("updated: %s", updated)), e -> onErrorNotImplementedException = (OnErrorNotImplementedException) e);


    }

    /**
     * Each subclass decides how context and path are used to load this entry's resource.
     */
    public abstract Observable<Object> loadResource(Context context, String path);
}

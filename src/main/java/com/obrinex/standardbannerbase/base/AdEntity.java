/*
 * Base class for banner ad entries built from a JSON object. The constructor turns the JSON into
 * an Observable map through RxUtils and subscribes a separate chain for each common field: type,
 * priority, banner_id, name, engine and updated. A missing or wrongly typed field does not throw.
 * Its error is stored in onErrorNotImplementedException instead. Subclasses supply resource
 * loading, the view and their SDK and promo identifiers, and can read further keys through
 * getParams.
 */
package com.obrinex.standardbannerbase.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.Map;

import org.json.JSONObject;

/**
 * Every subscribe call below discards its returned Disposable, which would otherwise raise the
 * CheckResult lint warning.
 */
@SuppressLint("CheckResult")
public abstract class AdEntity {

    protected static final transient String TAG = "eco-standard-base-entity";

    private String type;
    private int priority;
    private String bannerId;
    private String name;
    private String engine;
    private Integer updated;

    /**
     * Any failing field chain overwrites this value, so it holds one failure rather than all of
     * them. A value of null means no chain has reported an error.
     */
    protected OnErrorNotImplementedException onErrorNotImplementedException = null;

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

    private Observable<Map<String, Object>> params;


    /**
     * Each field chain follows the same order of steps. filter turns a missing key into an empty
     * stream, and the cast turns a wrong type into a ClassCastException. onErrorResumeNext comes
     * before switchIfEmpty, so a "not found" error is not wrapped a second time as a "parse
     * error".
     */
    protected AdEntity(JSONObject obj){
        params = RxUtils.parseMapFromJsonObject(obj);

        // For example, {"type": 5} fails the String cast, so the assignment never runs, type stays
        // null, and "type parse error" is recorded.
        params
                .filter(map -> map.containsKey("type"))
                .map(map -> (String)map.get("type"))
                .map(type -> (this.type = type))
                .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: type parse error",error)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nAdEntity: type not found", null)))
                .subscribe(type -> Logger.v(TAG, String.format("type: %s", type)), error -> onErrorNotImplementedException = (OnErrorNotImplementedException) error);

        // priority is optional and falls back to 1
        params
                .filter(map -> map.containsKey("priority"))
                .map(map -> (Integer)map.get("priority"))
                .defaultIfEmpty(1)
                .map(priority -> (this.priority = priority))
                .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: priority parse error",error)))
                .subscribe(priority -> Logger.v(TAG, String.format("priority: %s", priority)), error -> onErrorNotImplementedException = (OnErrorNotImplementedException) error);

        // banner_id is required: without it the chain records "banner_id not found" and bannerId
        // stays null.
        params
                .filter(map -> map.containsKey("banner_id"))
                .map(map -> (String)map.get("banner_id"))
                .map(bannerId -> (this.bannerId = bannerId))
                .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: banner_id parse error",error)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nAdEntity: banner_id not found", null)))
                .subscribe(bannerId -> Logger.v(TAG, String.format("banner_id: %s", bannerId)), error -> onErrorNotImplementedException = (OnErrorNotImplementedException) error);

        params
                .filter(map -> map.containsKey("name"))
                .map(map -> (String)map.get("name"))
                .map(name -> (this.name = name))
                .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: name parse error",error)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nAdEntity: name not found", null)))
                .subscribe(name -> Logger.v(TAG, String.format("name: %s", name)), error -> onErrorNotImplementedException = (OnErrorNotImplementedException) error);

        params
                .filter(map -> map.containsKey("engine"))
                .map(map -> (String)map.get("engine"))
                .map(engine -> (this.engine = engine))
                .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: engine parse error",error)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nAdEntity: engine not found", null)))
                .subscribe(engine -> Logger.v(TAG, String.format("engine: %s", engine)), error -> onErrorNotImplementedException = (OnErrorNotImplementedException) error);

        // updated is a boxed Integer, so it stays null when the key is missing or is not an
        // Integer.
        params
                .filter(map -> map.containsKey("updated"))
                .map(map -> (Integer)map.get("updated"))
                .map(updated -> (this.updated = updated))
                .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nAdEntity: updated parse error",error)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nAdEntity: updated not found", null)))
                .subscribe(updated -> Logger.v(TAG, String.format("updated: %s", updated)), error -> onErrorNotImplementedException = (OnErrorNotImplementedException) error);

        // No setter is shown, so this flag reads false for every entity built here.
        isAutoRefresh = false;
    }

    /**
     * Returns the same Observable the constructor used, so subclasses can subscribe to it to read
     * keys beyond the common ones.
     */
    public Observable<Map<String, Object>> getParams() {
        return params;
    }

    private boolean isAutoRefresh;

    public boolean isAutoRefresh() {
        return isAutoRefresh;
    }

    // Loads the resources of this banner
    public abstract Observable<Object> loadResource(Context app_context, boolean sandbox);

    // Returns the banner view
    public abstract View getView(Context app_context, boolean sandbox);

    // Returns the sdk name
    public abstract String getSdkName();

    public abstract String getPromoId();
}

/*
 * Builds ad behavior from a behavior JSON and a version string. The constructor publishes the
 * version, then publishes each top-level key's object through Rx on the computation scheduler. The
 * static helper reads the flow's content entries and returns the type names that follow the
 * leading launch screen and delay entries. Loading the class first runs init on four setting
 * types, so they are set up before any instance publishes.
 */
package com.obrinex.sadmanager;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.bannerSpace.BannerSpace;
import com.obrinex.sadmanager.flow.Flow;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

public class SmartAdsBehavior {
    private static String TAG = "eco-smartads-behavior";
    static{
        Flow.init();
        BannerSpace.init();
        ContentSettings.init();
        ContentGlobalSettings.init();
    }

    private final String version;

    public String getVersion() {
        return version;
    }

    SmartAdsBehavior(String vr, JSONObject behavior) {
        // A null version becomes "undefined", so getVersion never returns null.
        version = vr != null ? vr : "undefined";
        Rx.publish("smartads_behaviour", TAG, version);

        // Publishing runs asynchronously, so the constructor returns before the keys are sent;
        // takeLast(1) logs "publish all" once, after the last key, and not at all for an empty
        // object.
        Observable.just(behavior)
                .observeOn(Schedulers.computation())
                .flatMap(json -> Observable.range(0, json.length()).map(x -> json.names().getString(x)))
                .doOnNext(name -> Rx.publish(name, TAG, "value", behavior.optJSONObject(name)))
                .doOnNext(name -> Logger.d(TAG, "publish " + name))
                .takeLast(1)
                .subscribe(v -> Logger.d(TAG, "publish all"));
    }

    public static Observable<List<String>> getFirstFlowContentcheckLaunchScreen(JSONObject behavior){
        // Example: types launch_screen, delay, banner, delay, video give banner, delay; the
        // trailing delay is then removed, leaving [banner].
        return Observable.just(behavior)
                .filter(json -> json.has("flow"))
                .map(json -> json.optJSONObject("flow"))
                .filter(json -> json.has("items"))
                .map(json -> json.optJSONArray("items"))
                .flatMap(a -> RxUtils.fromJsonArray(a))
                .filter(item -> item.has("content"))
                .map(item -> item.optJSONObject("content"))
                .filter(json -> json.has("items"))
                .map(json -> json.optJSONArray("items"))
                .flatMap(a -> RxUtils.fromJsonArray(a))
                .skipWhile(f -> (f.optString("type").equals("launch_screen") || f.optString("type").equals("delay")))
                .takeUntil(f -> (f.optString("type").equals("delay")))
                .map(f -> {
                    // Uses the entry's type, or its id when it has no type.
                    return f.optString(f.has("type") ? "type" : "id");
                })
                .toList()
                .toObservable()
                .doOnNext(list -> {
                    // Only a delay that ended takeUntil is dropped; without one the list is kept whole.
                    if (!list.isEmpty() && list.get(list.size() - 1).equals("delay")) {
                        list.remove(list.size() - 1);
                    }
                })
                .map(p -> p);
    }

}

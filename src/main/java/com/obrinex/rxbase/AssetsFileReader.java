/*
 * At the first activity creation seen after init, reads two JSON files from the app assets, parses
 * each into a JSONObject and publishes it on the event bus under its own ID. Each chain reads and
 * parses on the io scheduler and publishes on the main thread. A failure to read or parse ends
 * that chain silently, including a null read result, which map rejects.
 */
package com.obrinex.rxbase;

import android.annotation.SuppressLint;

import com.obrinex.utils.AssetsUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

@SuppressLint("CheckResult")
public class AssetsFileReader {

    private static final String TAG = "AssetsFileReader";
    private static final String SMART_PREFERENCE = "smart_preference";

    static void init() {

        // init must run before the first activity is created, since onCreated replays nothing. The
        // published map is {id: APP_CONFIG_JSON, sender: TAG, value: the JSONObject}.
        ActivityCallback.onCreated.
                observeOn(Schedulers.io())
                .take(1) //на всякий случай
                .map(activity -> AssetsUtils.getAllFileData(activity, "app_config.json"))
                .concatMap(s -> Observable.fromCallable(() -> new JSONObject(s))) //Если строка не является валидным JSON, то упадем в ошибку
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> Rx.publish(Rx.APP_CONFIG_JSON, TAG, s)
                        , throwable -> {
                            // Reached only by errors raised after onErrorResumeNext, such as one
                            // thrown while publishing; it rethrows them wrapped.
                            throw new OnErrorNotImplementedException(throwable);
                        });

        ActivityCallback.onCreated.
                observeOn(Schedulers.io())
                .take(1) //на всякий случай
                .map(activity -> AssetsUtils.getAllFileData(activity, "default_storage_config.json"))
                .concatMap(s -> Observable.fromCallable(() -> new JSONObject(s))) //Если строка не является валидным JSON, то упадем в ошибку
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> Rx.publish(Rx.DEFAULT_STORAGE_CONFIG_JSON, TAG, s)
                        , throwable -> {
                            throw new OnErrorNotImplementedException(throwable);
                        });
    }
}

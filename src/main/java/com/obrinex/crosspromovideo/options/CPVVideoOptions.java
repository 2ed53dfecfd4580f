/*
 * Builds video playback options, a volume flag and a video path, from a map of extra data. The
 * constructor turns the map into one Observable and subscribes to it twice, once per key, and each
 * pipeline sets its field as a side effect. A pipeline's failure is kept in a transient field and
 * thrown at the end of the constructor, so bad data stops construction.
 */
package com.obrinex.crosspromovideo.options;

import android.annotation.SuppressLint;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.Serializable;
import java.util.Map;

public class CPVVideoOptions implements Serializable {

    private static final transient String TAG = "eco-cpv-video";
    /**
     * Not serialized. It holds the most recent pipeline error, and the end of the constructor
     * checks it.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    private boolean isVolumeOn = true;
    public boolean isVolumeOn() {
        return isVolumeOn;
    }


    private String videoPath;
    public String getVideoPath() {
        return videoPath;
    }

    @SuppressLint("CheckResult")
    public CPVVideoOptions(Map<String, Object> additionalData) {
        Observable<Map<String, Object>> parsedAdditionalData = RxUtils.parseMapFromMap(additionalData);

        // A missing is_volume_on keeps the default true. A null or non-boolean value fails the
        // cast, and that error is stored for the check below.
        parsedAdditionalData
                .filter(data -> data.containsKey("is_volume_on"))
                .map(data -> (boolean) data.get("is_volume_on"))
                .defaultIfEmpty(true)
                .map(volumeOn -> this.isVolumeOn = volumeOn)
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(new OnErrorNotImplementedException("\nCPVVideoOptions: is_volume_on parse error", throwable)))
                .subscribe(value -> Logger.d(TAG, String.format("is_volume_on: %s", value)),
                        throwable -> this.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

        // A missing key empties the stream and reaches switchIfEmpty, which sits after
        // onErrorResumeNext, so "not found" is not wrapped again. A non-String value fails the
        // cast. A null value is rejected by RxJava 2's map and becomes a parse error.
        parsedAdditionalData
                .filter(data -> data.containsKey("player_item"))
                .map(data -> (String) data.get("player_item"))
                .map(videoPath -> this.videoPath = videoPath)
                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(new OnErrorNotImplementedException("\nCPVVideoOptions: player_item parse error", throwable)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nCPVVideoOptions: player_item not found", null)))
                .subscribe(
                        value -> Logger.d(TAG, String.format("player_item: %s", value)),
                        throwable -> this.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

        // A missing or unparsable player_item, or a bad is_volume_on, is reported to the caller
        // as an exception
        if (onErrorNotImplementedException != null) {
            // The player_item pipeline subscribes second, so its error replaces any stored volume
            // error, and only one is thrown.
            throw onErrorNotImplementedException;
        }
    }
}

/*
 * Reads cross-button display options from a loosely typed map: background color, button image, an
 * active flag and a corner position. The constructor subscribes one Rx chain per key to the
 * observable built from the map. Each chain uses a default when its key is absent, writes its
 * field as a side effect, and stores any failure as an OnErrorNotImplementedException. The
 * constructor then rethrows that error, so a bad value aborts construction.
 */
package com.obrinex.crosspromovideo.options;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Pair;
import android.widget.RelativeLayout;

import com.obrinex.crosspromovideo.R;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.Serializable;
import java.util.Map;
import java.util.Random;

public class CPVCrossOptions implements Serializable {
    private transient static final String TAG = "eco-cpv-cross";
    /**
     * Holds the parse error from any chain; if several fail, each overwrites the previous one, so
     * only the last is thrown. Transient, so it is not serialized.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    private int backgroundColor;
    private int horizontalPosition;
    private int verticalPosition;
    private boolean isActive;
    private boolean isTextClose;
    /**
     * Kept as encoded bytes because Bitmap is not Serializable; getImageCross decodes it back.
     */
    private byte[] imageCrossByte;

    @SuppressLint("CheckResult")
    public CPVCrossOptions(Map<String, Object> crossOptionsMap, Activity activity) {
        Observable<Map<String, Object>> parseObservable = RxUtils.parseMapFromMap(crossOptionsMap);

        // A missing key yields alpha 127 over black, a half-transparent black. A string that
        // parseColor rejects throws IllegalArgumentException, which the error wrapper below
        // catches.
        parseObservable.filter(map -> map.containsKey("background_color"))
                .map(map -> (String) map.get("background_color"))
                .map(color -> com.obrinex.utils.Color.rgbaToArgb(color))
                .map(color -> android.graphics.Color.parseColor(color))
                .defaultIfEmpty(android.graphics.Color.argb(127, 0, 0, 0))
                .map(color -> backgroundColor = color)
                .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nCPVCrossOptions: background_color parse error", error)))
                .subscribe(color -> Logger.d(TAG, String.format("background_color: %d", color)),
                        throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

        // The default close_btn bitmap is decoded when the chain is built, even if the map
        // supplies an image. A non-Bitmap value fails the cast and becomes an image parse error.
        parseObservable.filter(map -> map.containsKey("image"))
                .map(map -> (Bitmap) map.get("image"))
                .defaultIfEmpty(BitmapFactory.decodeResource(activity.getResources(), R.drawable.close_btn))
                .flatMap(bitmap -> RxUtils.bitmapToByte(bitmap))
                .map(bytes -> imageCrossByte = bytes)
                .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nCPVCrossOptions: image parse error", error)))
                .subscribe(image -> Logger.d(TAG, String.format("image find")),
                        throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

        parseObservable.filter(map -> map.containsKey("is_active"))
                .map(map -> {
                    // Accepts a Boolean, or an int where any nonzero value means true, e.g. 2
                    // gives true and 0 false; other types fail the cast. An absent key leaves the
                    // flag true.
                    if (map.get("is_active") instanceof Boolean) {
                        return (boolean) map.get("is_active");
                    } else {
                        return (int) map.get("is_active") != 0;
                    }
                })
                .defaultIfEmpty(true)
                .map(active -> isActive = active)
                .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nCPVCrossOptions: is_active parse error", error)))
                .subscribe(active -> Logger.d(TAG, String.format("is_active: %s", active)),
                        throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

        // Without a position key, "top_left" is used; it resolves to top and left because only the
        // prefix and suffix are tested.
        parseObservable.filter(map -> map.containsKey("position"))
                .map(map -> (String) map.get("position"))
                .defaultIfEmpty("top_left")
                .flatMap(this::parsePosition)
                .doOnNext(position -> verticalPosition = position.first)
                .doOnNext(position -> horizontalPosition = position.second)
                .onErrorResumeNext((Throwable error) -> Observable.error(new OnErrorNotImplementedException("\nCPVCrossOptions: position parse error", error)))
                .subscribe(position -> Logger.d(TAG, String.format("position: %d:%d", position.first, position.second)),
                        throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

        // Surface a parse error recorded by the subscriptions above
        if (onErrorNotImplementedException != null) {
            // Only errors delivered before this check are thrown; one arriving later would be
            // stored but never thrown.
            throw onErrorNotImplementedException;
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Bitmap getImageCross() {
        // Decodes a new Bitmap on every call.
        return BitmapFactory.decodeByteArray(imageCrossByte, 0, imageCrossByte.length);
    }

    public boolean isActive() {
        return isActive;
    }

    public int getHorizontalPosition() {
        return horizontalPosition;
    }

    public int getVerticalPosition() {
        return verticalPosition;
    }

    /**
     * Pair order is vertical first, horizontal second, as the constructor unpacks it.
     */
    private Observable<Pair<Integer, Integer>> parsePosition(String positionVideo) {
        return Observable.just(positionVideo)
                .map(this::checkAndGetRandomPosition)
                .map(position -> Pair.create(parseVerticalPosition(position), parseHorizontalPosition(position)));
    }

    private String checkAndGetRandomPosition(String positionVideo) {
        if (!positionVideo.equals("random")) {
            return positionVideo;
        }

        Random random = new Random();
        // Each axis is chosen independently with equal odds, giving one of four strings such as
        // "bottom-left".
        positionVideo = random.nextInt(2) > 0 ? "bottom" : "top";
        positionVideo += "-";
        positionVideo += random.nextInt(2) > 0 ? "right" : "left";
        return positionVideo;
    }

    private int parseVerticalPosition(String positionVideo) {
        // Any string not starting with "bottom", including unknown values, aligns to the top.
        return positionVideo.startsWith("bottom")
                ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP;
    }

    private int parseHorizontalPosition(String positionVideo) {
        // Any string not ending with "right" aligns to the left.
        return positionVideo.endsWith("right")
                ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT;
    }
}

/*
 * Builds the display settings for a cross-promotion close button from a loose parameter map:
 * background color, close image, whether the button is active, and its corner position. The
 * constructor runs one Rx chain per key over the observable that RxUtils builds from the map. Each
 * chain falls back to a default when its key is missing and writes its result into a field as a
 * side effect. A failing chain wraps its error instead of throwing it, and the constructor
 * rethrows the last wrapped error once all four chains have been subscribed. The image is kept as
 * a byte array and decoded again on each getImageCross call.
 */
package com.obrinex.crosspromofs.options;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Pair;
import android.widget.RelativeLayout;

import com.obrinex.crosspromofs.R;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.Serializable;
import java.util.Map;
import java.util.Random;

public class CPFSCrossOptions implements Serializable {

    private final static transient String TAG = "eco-cpfs-options-cross";

    private static final String PARAM_BACKGROUND_COLOR = "background_color";
    private static final String PARAM_IMAGE_CROSS = "image";
    private static final String PARAM_IS_CROSS_ACTIVE = "is_active";
    private static final String PARAM_POSITION = "position";

    private static final String VALUE_POSITION_TEXT = "text";
    private static final String VALUE_POSITION_RANDOM = "random";
    private static final String VALUE_POSITION_BOTTOM = "bottom";
    private static final String VALUE_POSITION_RIGHT = "right";

    private int backgroundColor;
    private byte[] imageCrossByte;
    private boolean isActive;
    private int horizontalPosition;
    private int verticalPosition;
    private boolean isTextClose;

    /**
     * Receives the wrapped error from any failing chain; a later chain's error overwrites an
     * earlier one, so only the last is rethrown. It is transient, so it is not serialized.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    @SuppressLint("CheckResult")
    public CPFSCrossOptions(Map<String, Object> mapObject, Activity activity) {

        final Observable<Map<String, Object>> sourceMap = RxUtils.parseMapFromMap(mapObject);

        // The string is reordered from RGBA to ARGB before Color.parseColor reads it. A missing
        // key gives argb(127,0,0,0), which is half-transparent black. A non-String value fails the
        // cast and reaches the error handler. That handler's cast is valid because
        // onErrorResumeNext always emits an OnErrorNotImplementedException.
        sourceMap.filter(params -> params.containsKey(PARAM_BACKGROUND_COLOR))
                .map(params -> (String) params.get(PARAM_BACKGROUND_COLOR))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(android.graphics.Color::parseColor)
                .defaultIfEmpty(android.graphics.Color.argb(127,0, 0, 0))
                .map(color -> this.backgroundColor = color)
                .onErrorResumeNext((Throwable e) -> Observable
                        .error(new OnErrorNotImplementedException("\nCPFSCrossOptions: background_color parse error", e)))
                .subscribe(
                        color -> Logger.d(TAG, String.format("background_color: %d", color)),
                        e -> this.onErrorNotImplementedException = (OnErrorNotImplementedException) e);

        // The fallback close_btn bitmap is decoded whenever this line runs, even if the map
        // supplies an image, because Java evaluates the defaultIfEmpty argument before the call.
        sourceMap.filter(params -> params.containsKey(PARAM_IMAGE_CROSS))
                .map(stringObjectMap -> (Bitmap) stringObjectMap.get(PARAM_IMAGE_CROSS))
                .defaultIfEmpty(BitmapFactory.decodeResource(activity.getResources(), R.drawable.close_btn))
                .flatMap(bitmap -> RxUtils.bitmapToByte(bitmap))
                .map(bytes -> this.imageCrossByte = bytes)
                .onErrorResumeNext((Throwable e) -> Observable
                        .error(new OnErrorNotImplementedException("\nCPFSCrossOptions: image parse error", e)))
                .subscribe(bytes -> Logger.d(TAG, String.format("image find")),
                        e -> this.onErrorNotImplementedException = (OnErrorNotImplementedException) e);

        // Accepts a Boolean or an Integer, where 0 means false and any other number (for example
        // 2) means true. Any other type fails the Integer cast and becomes a wrapped error. A
        // missing key means active.
        sourceMap.filter(params -> params.containsKey(PARAM_IS_CROSS_ACTIVE))
                .map(params -> params.get(PARAM_IS_CROSS_ACTIVE) instanceof Boolean
                        ? (Boolean) params.get(PARAM_IS_CROSS_ACTIVE)
                        : (Integer) params.get(PARAM_IS_CROSS_ACTIVE) != 0)
                .defaultIfEmpty(true)
                .map(isActive -> this.isActive = isActive)
                .onErrorResumeNext((Throwable e) -> Observable
                        .error(new OnErrorNotImplementedException("\nCPFSCrossOptions: is_active parse error", e)))
                .subscribe(isActive -> Logger.d(TAG, String.format("is_active: %s", isActive)),
                        e -> this.onErrorNotImplementedException = (OnErrorNotImplementedException) e);

        // The default "top-left" resolves to ALIGN_PARENT_TOP and ALIGN_PARENT_LEFT. The pair's
        // first value is vertical and its second is horizontal.
        sourceMap.filter(params -> params.containsKey(PARAM_POSITION))
                .map(params -> (String) params.get(PARAM_POSITION))
                .defaultIfEmpty("top-left")
                .flatMap(this::parsePosition)
                .doOnNext(position -> this.verticalPosition = position.first)
                .doOnNext(position -> this.horizontalPosition = position.second)
                .onErrorResumeNext((Throwable e) -> Observable
                        .error(new OnErrorNotImplementedException("\nCPFSCrossOptions: position parse error", e)))
                .subscribe(position -> Logger.d(TAG, String.format("position: %d:%d", position.first, position.second)),
                        e -> this.onErrorNotImplementedException = (OnErrorNotImplementedException) e);

        // Rethrow the last parse error collected by the subscriptions above
        if (this.onErrorNotImplementedException != null)
            throw this.onErrorNotImplementedException;
    }

    public int getBackgroundColor () {
        return this.backgroundColor;
    }

    public Bitmap getImageCross () {
        return BitmapFactory.decodeByteArray(this.imageCrossByte, 0, this.imageCrossByte.length);
    }

    public boolean isActive() {
        return this.isActive;
    }

    /**
     * True only when the position was exactly "text". That string matches neither "bottom" nor
     * "right", so the button also lands top-left.
     */
    public boolean isTextClose() {
        return this.isTextClose;
    }

    public int getHorizontalPosition() {
        return this.horizontalPosition;
    }

    public int getVerticalPosition() {
        return this.verticalPosition;
    }

    /**
     * isTextClose is recorded from the raw string before "random" is replaced, so the text check
     * never sees a substituted corner.
     */
    private Observable<Pair<Integer, Integer>> parsePosition(String p) {
        return Observable.just(p)
                .doOnNext(string -> this.isTextClose = p.equals(VALUE_POSITION_TEXT))
                .map(this::checkAndGetRandomPosition)
                .map(string -> Pair.create(parseVerticalPosition(string), parseHorizontalPosition(string)));
    }

    /**
     * Builds a random corner from two independent coin flips, giving four equally likely results.
     * For example, flips of 1 and then 0 produce "bottom-left", which the parsers below read as
     * bottom and left.
     */
    private String checkAndGetRandomPosition (String position) {
        if (!position.equals(VALUE_POSITION_RANDOM)) {
            return position;
        }
        Random random = new Random();
        return (random.nextInt(2) > 0 ? "bottom" : "top")
                + "-" + (random.nextInt(2) > 0 ? "right" : "left");
    }

    /**
     * Uses a prefix match, so both "bottom" and "bottom-right" give BOTTOM. Every other string,
     * including unknown ones, gives TOP.
     */
    private int parseVerticalPosition(String position) {
        return position.startsWith(VALUE_POSITION_BOTTOM) ?
                RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP;
    }

    /**
     * Uses a suffix match, so "top-right" gives RIGHT. Anything not ending in "right" gives LEFT.
     */
    private int parseHorizontalPosition(String position) {
        return position.endsWith(VALUE_POSITION_RIGHT) ?
                RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT;
    }
}

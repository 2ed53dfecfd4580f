/*
 * Builds the settings for a banner's close button from a parsed map, with one Rx pipeline per
 * field. Each pipeline reads its key, falls back to a default when the key is absent, and stores
 * the result in a field. Each pipeline wraps any failure in an OnErrorNotImplementedException and
 * saves it. The constructor checks for a saved failure after all five subscriptions, so only
 * failures recorded by then are rethrown.
 */
package com.obrinex.standardbannerbase.options;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.standardbannerbase.R;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.Serializable;
import java.util.Map;
import java.util.Random;

/**
 * Keeps the button image as a byte array rather than a Bitmap, and decodes it back whenever it is
 * read.
 */
public class BannerCrossOptions implements Serializable {

    private static final transient String TAG = "eco-banner-cross";

    private int backgroundColor;
    private byte[] imageCrossByte;
    private boolean isActive;
    private boolean defaultCloseButtonPosition;
    private boolean isTextClose;
    private String position;

    /**
     * Holds the most recent pipeline failure; a later failure overwrites an earlier one, so at
     * most one is rethrown. It is transient, so it is not serialized.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    @SuppressLint("CheckResult")
    public BannerCrossOptions(Map<String, Object> jsonMap, Activity activity) {
        Observable<Map<String, Object>> sourceCross = RxUtils.parseMapFromMap(jsonMap);

        // The value must be a String: an RGBA string is converted to ARGB before Color.parseColor.
        // A missing key gives Color.argb(0x7f, 0, 0, 0), black at about half opacity.
        sourceCross.filter(map -> map.containsKey("background_color"))
                .map(map -> (String) map.get("background_color"))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(Color.argb(0x7f, 0x00, 0x00, 0x00))
                .map(value -> backgroundColor = value)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nBannerCrossOptions: background_color parse error", throwable)))
                .subscribe(value -> Logger.d(TAG, String.format("background_color: %d", value))
                        , (throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable));


        // The value must already be a Bitmap. Java evaluates the argument to defaultIfEmpty before
        // the chain runs, so the bundled close_btn2 resource is decoded even when "image" is
        // present.
        sourceCross.filter(map -> map.containsKey("image"))
                .map(map -> (Bitmap) map.get("image"))
                .defaultIfEmpty(BitmapFactory.decodeResource(activity.getResources(), R.drawable.close_btn2))
                .flatMap(RxUtils::bitmapToByte)
                .map(bytes -> imageCrossByte = bytes)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nBannerCrossOptions: image parse error", throwable)))
                .subscribe(value -> Logger.d(TAG, String.format("image find"))
                        , (throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable));


        // The value must be an Integer, or the cast throws and the failure is saved. Any nonzero
        // number gives true, 0 gives false, and a missing key gives true.
        sourceCross.filter(map -> map.containsKey("is_active"))
                .map(map -> (int) map.get("is_active"))
                .map(value -> !value.equals(0))
                .defaultIfEmpty(true)
                .map(value -> isActive = value)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nBannerCrossOptions: is_active parse error", throwable)))
                .subscribe(value -> Logger.d(TAG, String.format("is_active: %s", value))
                        , (throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable));


        // The value must be a Boolean; a missing key defaults to true.
        sourceCross.filter(map -> map.containsKey("default_close_button_position"))
                .map(map -> (boolean) map.get("default_close_button_position"))
                .defaultIfEmpty(true)
                .map(value -> defaultCloseButtonPosition = value)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nBannerCrossOptions: default_close_button_position parse error", throwable)))
                .subscribe(value -> Logger.d(TAG, String.format("default_close_button_position: %s", value))
                        , (throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable));


        // A missing key becomes "top-right". parsePosition sets isTextClose and resolves "random",
        // and doOnNext then stores the resolved string, so "text" is kept as is.
        sourceCross.filter(map -> map.containsKey("position"))
                .map(map -> (String) map.get("position"))
                .defaultIfEmpty("top-right")
                .flatMap(this::parsePosition)
                .doOnNext(value -> position = value)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nBannerCrossOptions: position parse error", throwable)))
                .subscribe(value -> Logger.d(TAG, String.format("position: %s", value))
                        , (throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable));


        // The image field is null if its pipeline failed, so throwing here keeps an object with
        // that field unset from being returned.
        if (onErrorNotImplementedException != null) {
            throw onErrorNotImplementedException;
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Decodes a new Bitmap from the stored bytes on every call.
     */
    public Bitmap getImageCross() {
        return BitmapFactory.decodeByteArray(imageCrossByte, 0, imageCrossByte.length);
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isDefaultCloseButtonPosition() {
        return defaultCloseButtonPosition;
    }

    public boolean isTextClose() { return isTextClose; }

    public String getPosition() {
        return position;
    }

    /**
     * isTextClose is true only for the exact string "text". It is set from the value before
     * "random" is resolved, so a random position always leaves it false.
     */
    private Observable<String> parsePosition(String value) {
        return Observable.just(value)
                .doOnNext(value_ -> isTextClose = value.equals("text"))
                .map(this::checkAndGetRandomPosition);
    }

    /**
     * Any value other than "random" is returned unchanged. For "random", each half is picked
     * independently with even odds. For example, nextInt giving 1 and then 0 produces
     * "bottom-left", so each of the four corners has a one-in-four chance.
     */
    private String checkAndGetRandomPosition(String value) {
        if (!value.equals("random")) return value;
        Random random = new Random();
        String position = "";
        position += random.nextInt(2) > 0 ? "bottom" : "top";
        position += "-";
        position += random.nextInt(2) > 0 ? "right" : "left";
        return position;
    }

    /**
     * Any position not starting with "bottom", including "text", maps to ALIGN_PARENT_TOP.
     */
    private int parseVerticalPosition(String position) {
        return position.startsWith("bottom") ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP;
    }

    /**
     * Any position not ending with "right" maps to ALIGN_PARENT_LEFT.
     */
    private int parseHorizontalPosition(String position) {
        return position.endsWith("right") ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT;
    }
}

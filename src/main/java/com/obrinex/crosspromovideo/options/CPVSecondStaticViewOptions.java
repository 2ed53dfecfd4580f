/*
 * Turns a loosely typed option map into a serializable set of display settings: colors as packed
 * ARGB ints, counts, flags, texts, and images kept as byte arrays. The constructor runs one RxJava
 * chain per option key over the observable from RxUtils.parseMapFromMap. Each chain filters on the
 * key, casts and converts the value, then either falls back to a default or demands the key,
 * stores the result in a field and logs it. Any failure in a chain is wrapped with a key-specific
 * message and parked in one shared transient field, which the constructor throws after all chains
 * are subscribed. Getters return the stored values and decode image bytes into a new Bitmap on
 * every call. The package-level static helpers restate each chain step as a named method.
 */
package com.obrinex.crosspromovideo.options;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.obrinex.crosspromovideo.R;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.Serializable;
import java.util.Map;

/**
 * The Activity is used only to load the bundled star drawables. Images are held as byte[] because
 * android.graphics.Bitmap does not implement Serializable, while byte arrays do.
 */
public class CPVSecondStaticViewOptions implements Serializable {
    /**
     * Log tag passed to every Logger.d call, both in the constructor and in the static log
     * helpers.
     */
    private static final transient String TAG = "eco-cpv-ssv";

    /**
     * Packed ARGB color from background_color. The default Color.argb(0, 255, 255, 255) is fully
     * transparent white, 0x00FFFFFF, which logs as 16777215.
     */
    private int backgroundColor;
    /**
     * Color from background_color_of_get_app_btn. The default is opaque 0xFF00BE19 (red 0, green
     * 190, blue 25).
     */
    private int backgroundColorOfGetAppBtn;
    /**
     * Encoded bytes from RxUtils.bitmapToByte for background_image. This option has no default, so
     * the field stays null when the key is absent.
     */
    private byte[] backgroundImage;
    /**
     * From count_of_rating, default 87340. The map value must be an Integer: a Long or a String
     * fails the cast and aborts construction.
     */
    private int countOfRating;
    /**
     * From count_of_rating_stars, default 4.5. The value must be boxed as a Double, so an Integer
     * such as 4 throws ClassCastException instead of being widened.
     */
    private double countOfRatingStars;
    /**
     * Required icon bytes. If the icon key is missing, the constructor throws an "icon not found"
     * exception.
     */
    private byte[] icon;
    /**
     * Star image bytes come from the matching image_of_*_star option. Otherwise they come from the
     * bundled empty_star, full_star or half_star drawable, encoded the same way as a supplied
     * bitmap.
     */
    private byte[] imageOfEmptyStar;
    private byte[] imageOfFullStar;
    /**
     * Optional button image bytes from image_of_get_app_btn; null when not supplied.
     */
    private byte[] imageOfGetAppBtn;
    private byte[] imageOfHalfStar;
    /**
     * From is_active, default true. Accepts a Boolean, or an Integer where 0 means false and any
     * other number, e.g. 2, means true.
     */
    private boolean isActive;
    /**
     * Same Boolean-or-Integer rule as isActive, but defaults to false when
     * is_hidden_count_of_rating is absent.
     */
    private boolean isHiddenCountOfRating;
    /**
     * Default is opaque gray 0xFF8C8C8C, i.e. Color.argb(255, 140, 140, 140).
     */
    private int textColorOfCountOfRating;
    private int textColorOfGetAppBtn;
    /**
     * Default is opaque black 0xFF000000, which logs through %d as the signed int -16777216.
     */
    private int textColorOfTitle;
    /**
     * Button label; defaults to "Download" when text_of_get_app_btn is absent.
     */
    private String textOfGetAppBtn;
    /**
     * Required title. The key is spelled text_of_Title with a capital T, and construction fails
     * without it.
     */
    private String textOfTitle;

    /**
     * Last failure reported by any option chain. It is transient, so it is not serialized, and it
     * only matters while the constructor runs.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException;

    /**
     * The Disposable returned by each subscribe call is discarded, which lint reports as an
     * ignored result; the annotation silences that check. Throws OnErrorNotImplementedException
     * when a required option is missing, or when a present option has the wrong type or cannot be
     * parsed or encoded.
     */
    @SuppressLint("CheckResult")
    public CPVSecondStaticViewOptions(Map<String, Object> options, Activity activity) {
        // Start with no failure. Each chain's error callback overwrites this field rather than
        // adding to it.
        onErrorNotImplementedException = null;

        // Each block below subscribes to this same observable separately, so one option's failure
        // does not stop the other chains from running. Within a chain, onErrorResumeNext sits
        // after the store step. A failing cast or parse therefore skips the assignment, and the
        // field keeps its Java default until the final check throws.
        Observable<Map<String, Object>> optionsObservable = RxUtils.parseMapFromMap(options);

        //background_color
        optionsObservable
                .filter(options1 -> options1.containsKey("background_color"))
                .map(options1 -> (String) options1.get("background_color"))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(Color.argb(0, 255, 255, 255))
                .map(color -> backgroundColor = color)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: background_color parse error", throwable)
                        )
                )

                .subscribe(backgroundColor ->
                                Logger.d(TAG, String.format("background_color: %d", backgroundColor)),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //background_color_of_get_app_btn
        optionsObservable
                .filter(options1 -> options1.containsKey("background_color_of_get_app_btn"))
                .map(options1 -> (String) options1.get("background_color_of_get_app_btn"))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(Color.argb(255, 0, 190, 25))
                .map(color -> backgroundColorOfGetAppBtn = color)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: background_color_of_get_app_btn parse error", throwable)
                        )
                )

                .subscribe(backgroundColorOfGetAppBtn ->
                                Logger.d(TAG, String.format("background_color_of_get_app_btn: %d", backgroundColorOfGetAppBtn)),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //background_image
        optionsObservable
                .filter(options1 -> options1.containsKey("background_image"))
                .map(options1 -> (Bitmap) options1.get("background_image"))
                .flatMap(RxUtils::bitmapToByte)
                .map(bytes -> backgroundImage = bytes)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: background_image parse error", throwable)
                        )
                )

                .subscribe(bytes ->
                                Logger.d(TAG, String.format("background_image find")),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //count_of_rating
        optionsObservable
                .filter(options1 -> options1.containsKey("count_of_rating"))
                .map(options1 -> (Integer) options1.get("count_of_rating"))
                .defaultIfEmpty(87340)
                .map(integer -> countOfRating = integer)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: count_of_rating parse error", throwable)
                        )
                )

                .subscribe(countOfRating ->
                                Logger.d(TAG, String.format("count_of_rating: %d", countOfRating)),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //count_of_rating_stars
        optionsObservable
                .filter(options1 -> options1.containsKey("count_of_rating_stars"))
                .map(options1 -> (Double) options1.get("count_of_rating_stars"))
                .defaultIfEmpty(4.5)
                .map(aDouble -> countOfRatingStars = aDouble)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: count_of_rating_stars parse error", throwable)
                        )
                )

                .subscribe(countOfRatingStars ->
                                Logger.d(TAG, String.format("count_of_rating_stars: %f", countOfRatingStars)),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //icon
        optionsObservable
                .filter(options1 -> options1.containsKey("icon"))
                .map(options1 -> (Bitmap) options1.get("icon"))
                .flatMap(RxUtils::bitmapToByte)
                .map(bytes -> icon = bytes)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: icon parse error", throwable)
                        )
                )

                .switchIfEmpty(
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: icon not found", null)
                        )
                )

                .subscribe(bytes ->
                                Logger.d(TAG, String.format("icon find")),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //image_of_empty_star
        optionsObservable
                .filter(options1 -> options1.containsKey("image_of_empty_star"))
                .map(options1 -> (Bitmap) options1.get("image_of_empty_star"))
                .defaultIfEmpty(BitmapFactory.decodeResource(activity.getResources(), R.drawable.empty_star))
                .flatMap(RxUtils::bitmapToByte)
                .map(bytes -> imageOfEmptyStar = bytes)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: image_of_empty_star parse error", throwable)
                        )
                )

                .subscribe(bytes ->
                                Logger.d(TAG, String.format("image_of_empty_star find")),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //image_of_full_star
        optionsObservable
                .filter(options1 -> options1.containsKey("image_of_full_star"))
                .map(options1 -> (Bitmap) options1.get("image_of_full_star"))
                .defaultIfEmpty(BitmapFactory.decodeResource(activity.getResources(), R.drawable.full_star))
                .flatMap(RxUtils::bitmapToByte)
                .map(bytes -> imageOfFullStar = bytes)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: image_of_full_star parse error", throwable)
                        )
                )

                .subscribe(bytes ->
                                Logger.d(TAG, String.format("image_of_full_star find")),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //image_of_half_star
        optionsObservable
                .filter(options1 -> options1.containsKey("image_of_half_star"))
                .map(options1 -> (Bitmap) options1.get("image_of_half_star"))
                .defaultIfEmpty(BitmapFactory.decodeResource(activity.getResources(), R.drawable.half_star))
                .flatMap(RxUtils::bitmapToByte)
                .map(bytes -> imageOfHalfStar = bytes)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: image_of_half_star parse error", throwable)
                        )
                )

                .subscribe(bytes ->
                                Logger.d(TAG, String.format("image_of_half_star find")),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //image_of_get_app_btn
        optionsObservable
                .filter(options1 -> options1.containsKey("image_of_get_app_btn"))
                .map(options1 -> (Bitmap) options1.get("image_of_get_app_btn"))
                .flatMap(RxUtils::bitmapToByte)
                .map(bytes -> imageOfGetAppBtn = bytes)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: image_of_get_app_btn parse error", throwable)
                        )
                )

                .subscribe(bytes ->
                                Logger.d(TAG, String.format("image_of_get_app_btn find")),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //is_active
        optionsObservable
                .filter(options1 -> options1.containsKey("is_active"))
                .map(options1 -> (options1.get("is_active") instanceof Boolean) ? (Boolean) options1.get("is_active") : (Integer) options1.get("is_active") == 0 ? false : true)
                .defaultIfEmpty(true)
                .map(aBoolean -> isActive = aBoolean)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: is_active parse error", throwable)
                        )
                )

                .subscribe(aBoolean ->
                                Logger.d(TAG, String.format("is_active: %s", aBoolean)),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //is_hidden_count_of_rating
        optionsObservable
                .filter(options1 -> options1.containsKey("is_hidden_count_of_rating"))
                .map(options1 -> (options1.get("is_hidden_count_of_rating") instanceof Boolean) ? (Boolean) options1.get("is_hidden_count_of_rating") : (Integer) options1.get("is_hidden_count_of_rating") == 0 ? false : true)
                .defaultIfEmpty(false)
                .map(aBoolean -> isHiddenCountOfRating = aBoolean)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: is_hidden_count_of_rating parse error", throwable)
                        )
                )

                .subscribe(aBoolean ->
                                Logger.d(TAG, String.format("is_hidden_count_of_rating: %s", aBoolean)),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //text_color_of_count_of_rating
        optionsObservable
                .filter(options1 -> options1.containsKey("text_color_of_count_of_rating"))
                .map(options1 -> (String) options1.get("text_color_of_count_of_rating"))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(Color.argb(255, 140, 140, 140))
                .map(color -> textColorOfCountOfRating = color)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: text_color_of_count_of_rating parse error", throwable)
                        )
                )

                .subscribe(textColorOfCountOfRating ->
                                Logger.d(TAG, String.format("text_color_of_count_of_rating: %d", textColorOfCountOfRating)),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //text_color_of_get_app_btn
        optionsObservable
                .filter(options1 -> options1.containsKey("text_color_of_get_app_btn"))
                .map(options1 -> (String) options1.get("text_color_of_get_app_btn"))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(Color.argb(255, 255, 255, 255))
                .map(color -> textColorOfGetAppBtn = color)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: text_color_of_get_app_btn parse error", throwable)
                        )
                )

                .subscribe(textColorOfGetAppBtn ->
                                Logger.d(TAG, String.format("text_color_of_get_app_btn: %d", textColorOfGetAppBtn)),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //text_color_of_title
        optionsObservable
                .filter(options1 -> options1.containsKey("text_color_of_title"))
                .map(options1 -> (String) options1.get("text_color_of_title"))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(Color.argb(255, 0, 0, 0))
                .map(color -> textColorOfTitle = color)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: text_color_of_title parse error", throwable)
                        )
                )

                .subscribe(textColorOfTitle ->
                                Logger.d(TAG, String.format("text_color_of_title: %d", this.textColorOfTitle)),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //text_color_of_get_app_btn
        optionsObservable
                .filter(options1 -> options1.containsKey("text_color_of_get_app_btn"))
                .map(options1 -> (String) options1.get("text_color_of_get_app_btn"))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(Color.argb(255, 140, 140, 140))
                .map(color -> textColorOfGetAppBtn = color)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: text_color_of_get_app_btn parse error", throwable)
                        )
                )

                .subscribe(textColorOfGetAppBtn ->
                                Logger.d(TAG, String.format("text_color_of_get_app_btn: %d", textColorOfGetAppBtn)),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //text_of_Title
        optionsObservable
                .filter(options1 -> options1.containsKey("text_of_Title"))
                .map(options1 -> (String) options1.get("text_of_Title"))
                .map(s -> textOfTitle = s)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: text_of_Title parse error", throwable)
                        )
                )

                .switchIfEmpty(
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: text_of_Title not found", null)
                        )
                )

                .subscribe(s ->
                                Logger.d(TAG, String.format("text_of_Title: %s", s)),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        //text_of_get_app_btn
        optionsObservable
                .filter(options1 -> options1.containsKey("text_of_get_app_btn"))
                .map(options1 -> (String) options1.get("text_of_get_app_btn"))
                .defaultIfEmpty("Download")
                .map(s -> textOfGetAppBtn = s)

                .onErrorResumeNext((Throwable throwable) ->
                        Observable.error(
                                new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: text_of_get_app_btn parse error", throwable)
                        )
                )

                .subscribe(s ->
                                Logger.d(TAG, String.format("text_of_get_app_btn: %s", s)),
                        throwable ->
                                onErrorNotImplementedException = (OnErrorNotImplementedException) throwable
                );

        // Only errors delivered before the subscribe calls returned are seen here. Each error
        // callback replaced the previous one, so several bad options surface as a single exception
        // from the latest failing block. For example, an unparsable background_color together with
        // a missing icon throws "icon not found". OnErrorNotImplementedException is unchecked, so
        // no throws clause is needed.
        if (onErrorNotImplementedException != null)
            throw onErrorNotImplementedException;
    }

    /**
     * Packed ARGB int; 0x00FFFFFF when background_color was absent.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundColorOfGetAppBtn() {
        return backgroundColorOfGetAppBtn;
    }

    /**
     * Decodes a fresh Bitmap from the stored bytes on each call. Returns null when
     * background_image was not given; BitmapFactory also returns null if the bytes cannot be
     * decoded.
     */
    public Bitmap getBackgroundImage() {
        return backgroundImage != null ? BitmapFactory.decodeByteArray(backgroundImage, 0, backgroundImage.length) : null;
    }

    public int getCountOfRating() {
        return countOfRating;
    }

    /**
     * Rating exactly as supplied, e.g. 4.5; no rounding or range check is applied here.
     */
    public double getCountOfRatingStars() {
        return countOfRatingStars;
    }

    /**
     * Decodes on every call, like getBackgroundImage, and returns null if no icon bytes were
     * stored.
     */
    public Bitmap getIcon() {
        return icon != null ? BitmapFactory.decodeByteArray(icon, 0, icon.length) : null;
    }

    /**
     * No null check here. Precondition: imageOfEmptyStar was filled, either from the option or
     * from the empty_star drawable; a null field would make .length throw NullPointerException.
     */
    public Bitmap getImageOfEmptyStar() {
        return BitmapFactory.decodeByteArray(imageOfEmptyStar, 0, imageOfEmptyStar.length);
    }

    /**
     * Same precondition as getImageOfEmptyStar, with full_star as the drawable fallback.
     */
    public Bitmap getImageOfFullStar() {
        return BitmapFactory.decodeByteArray(imageOfFullStar, 0, imageOfFullStar.length);
    }

    /**
     * Same precondition as getImageOfEmptyStar, with half_star as the drawable fallback.
     */
    public Bitmap getImageOfHalfStar() {
        return BitmapFactory.decodeByteArray(imageOfHalfStar, 0, imageOfHalfStar.length);
    }

    /**
     * Optional; returns null when image_of_get_app_btn was absent, so callers must handle a
     * missing button image.
     */
    public Bitmap getImageOfGetAppBtn() {
        return imageOfGetAppBtn != null ? BitmapFactory.decodeByteArray(imageOfGetAppBtn, 0, imageOfGetAppBtn.length) : null;
    }

    /**
     * True unless is_active was given as false or as the Integer 0.
     */
    public boolean isActive() {
        return isActive;
    }

    /**
     * False unless is_hidden_count_of_rating was given as true or as a non-zero Integer.
     */
    public boolean isHiddenCountOfRating() {
        return isHiddenCountOfRating;
    }

    public int getTextColorOfGetAppBtn() {
        return textColorOfGetAppBtn;
    }

    /**
     * Opaque black unless text_color_of_title was supplied.
     */
    public int getTextColorOfTitle() {
        return textColorOfTitle;
    }

    public int getTextColorOfCountOfRating() {
        return textColorOfCountOfRating;
    }

    /**
     * Title from the text_of_Title key; the constructor fails without it.
     */
    public String getTextOfTitle() {
        return textOfTitle;
    }

    public String getTextOfGetAppBtn() {
        return textOfGetAppBtn;
    }

    /**
     * The package-level helpers follow. Each option key has a has, read, optional convert/parse or
     * encode, store, wrap, log and record method, one per step of the matching constructor chain.
     * Methods that write a field take the target instance explicitly. This group handles
     * background_color; this method is the key presence check that stands in for the filter
     * lambda.
     */
    static boolean hasBackgroundColor(Map<String, Object> options1) {
        return options1.containsKey("background_color");
    }

    /**
     * Casts to String. A non-String value throws ClassCastException, and a key mapped to null
     * returns null, which RxJava 2 rejects when returned from a map step.
     */
    static String readBackgroundColor(Map<String, Object> options1) {
        return (String) options1.get("background_color");
    }

    /**
     * Delegates to com.obrinex.utils.Color.rgbaToArgb, whose output must be a string that
     * android.graphics.Color.parseColor accepts.
     */
    static String backgroundColorToArgb(String color) {
        return com.obrinex.utils.Color.rgbaToArgb(color);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot read, which then
     * surfaces as the key's parse error.
     */
    static Integer parseBackgroundColor(String color) {
        return Color.parseColor(color);
    }

    /**
     * Assigns and returns the same value, so it can serve as a map step that also passes the color
     * on to the logger.
     */
    static Integer storeBackgroundColor(CPVSecondStaticViewOptions options, Integer color) {
        return options.backgroundColor = color;
    }

    /**
     * Wraps any upstream error with the key name in the message and keeps the original as the
     * cause. The message starts with a newline, so when printed the text begins on its own line.
     */
    static Observable<Integer> wrapBackgroundColorError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: background_color parse error", throwable));
    }

    /**
     * %d formats the signed int, so opaque colors log as negative numbers, e.g. 0xFFFFFFFF logs as
     * -1.
     */
    static void logBackgroundColor(Integer backgroundColor) {
        Logger.d(TAG, String.format("background_color: %d", backgroundColor));
    }

    /**
     * The cast holds only because every chain passes its errors through the wrap step first. An
     * unwrapped Throwable here would raise ClassCastException inside the error callback.
     */
    static void recordBackgroundColorError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    /**
     * background_color_of_get_app_btn group. The steps match background_color; only the key, the
     * target field and the messages differ.
     */
    static boolean hasBackgroundColorOfGetAppBtn(Map<String, Object> options1) {
        return options1.containsKey("background_color_of_get_app_btn");
    }

    static String readBackgroundColorOfGetAppBtn(Map<String, Object> options1) {
        return (String) options1.get("background_color_of_get_app_btn");
    }

    static String backgroundColorOfGetAppBtnToArgb(String color) {
        return com.obrinex.utils.Color.rgbaToArgb(color);
    }

    static Integer parseBackgroundColorOfGetAppBtn(String color) {
        return Color.parseColor(color);
    }

    static Integer storeBackgroundColorOfGetAppBtn(CPVSecondStaticViewOptions options, Integer color) {
        return options.backgroundColorOfGetAppBtn = color;
    }

    static Observable<Integer> wrapBackgroundColorOfGetAppBtnError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: background_color_of_get_app_btn parse error", throwable));
    }

    static void logBackgroundColorOfGetAppBtn(Integer backgroundColorOfGetAppBtn) {
        Logger.d(TAG, String.format("background_color_of_get_app_btn: %d", backgroundColorOfGetAppBtn));
    }

    static void recordBackgroundColorOfGetAppBtnError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    /**
     * background_image group. There is no convert step, and the encode helper returns an
     * Observable, so it is used with flatMap.
     */
    static boolean hasBackgroundImage(Map<String, Object> options1) {
        return options1.containsKey("background_image");
    }

    static Bitmap readBackgroundImage(Map<String, Object> options1) {
        return (Bitmap) options1.get("background_image");
    }

    /**
     * Delegates to RxUtils.bitmapToByte. Any error it emits becomes the "background_image parse
     * error".
     */
    static Observable<byte[]> encodeBackgroundImage(Bitmap bitmap) {
        return RxUtils.bitmapToByte(bitmap);
    }

    static byte[] storeBackgroundImage(CPVSecondStaticViewOptions options, byte[] bytes) {
        return options.backgroundImage = bytes;
    }

    static Observable<byte[]> wrapBackgroundImageError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: background_image parse error", throwable));
    }

    /**
     * Logs only that the image was found; the byte content is not printed.
     */
    static void logBackgroundImage(byte[] bytes) {
        Logger.d(TAG, String.format("background_image find"));
    }

    static void recordBackgroundImageError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    /**
     * count_of_rating group, with no conversion between read and store.
     */
    static boolean hasCountOfRating(Map<String, Object> options1) {
        return options1.containsKey("count_of_rating");
    }

    /**
     * Requires a boxed Integer; other numeric types fail the cast.
     */
    static Integer readCountOfRating(Map<String, Object> options1) {
        return (Integer) options1.get("count_of_rating");
    }

    static Integer storeCountOfRating(CPVSecondStaticViewOptions options, Integer integer) {
        return options.countOfRating = integer;
    }

    static Observable<Integer> wrapCountOfRatingError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: count_of_rating parse error", throwable));
    }

    static void logCountOfRating(Integer countOfRating) {
        Logger.d(TAG, String.format("count_of_rating: %d", countOfRating));
    }

    static void recordCountOfRatingError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean hasCountOfRatingStars(Map<String, Object> options1) {
        return options1.containsKey("count_of_rating_stars");
    }

    /**
     * Requires a Double. For example, 4 stored as an Integer throws ClassCastException, while 4.0
     * works.
     */
    static Double readCountOfRatingStars(Map<String, Object> options1) {
        return (Double) options1.get("count_of_rating_stars");
    }

    static Double storeCountOfRatingStars(CPVSecondStaticViewOptions options, Double aDouble) {
        return options.countOfRatingStars = aDouble;
    }

    static Observable<Double> wrapCountOfRatingStarsError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: count_of_rating_stars parse error", throwable));
    }

    /**
     * %f prints six decimals, so 4.5 logs as 4.500000.
     */
    static void logCountOfRatingStars(Double countOfRatingStars) {
        Logger.d(TAG, String.format("count_of_rating_stars: %f", countOfRatingStars));
    }

    static void recordCountOfRatingStarsError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    /**
     * icon group. In the constructor an absent key is an error rather than a default:
     * switchIfEmpty follows the wrap step and itself emits an OnErrorNotImplementedException, so
     * the record cast still holds.
     */
    static boolean hasIcon(Map<String, Object> options1) {
        return options1.containsKey("icon");
    }

    static Bitmap readIcon(Map<String, Object> options1) {
        return (Bitmap) options1.get("icon");
    }

    static Observable<byte[]> encodeIcon(Bitmap bitmap) {
        return RxUtils.bitmapToByte(bitmap);
    }

    static byte[] storeIcon(CPVSecondStaticViewOptions options, byte[] bytes) {
        return options.icon = bytes;
    }

    static Observable<byte[]> wrapIconError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: icon parse error", throwable));
    }

    static void logIcon(byte[] bytes) {
        Logger.d(TAG, String.format("icon find"));
    }

    static void recordIconError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    /**
     * image_of_empty_star group. The constructor substitutes the bundled drawable before encoding,
     * so the default is stored as bytes like a supplied bitmap. Its BitmapFactory.decodeResource
     * call runs while the chain is built, even when the key is present.
     */
    static boolean hasImageOfEmptyStar(Map<String, Object> options1) {
        return options1.containsKey("image_of_empty_star");
    }

    static Bitmap readImageOfEmptyStar(Map<String, Object> options1) {
        return (Bitmap) options1.get("image_of_empty_star");
    }

    static Observable<byte[]> encodeImageOfEmptyStar(Bitmap bitmap) {
        return RxUtils.bitmapToByte(bitmap);
    }

    static byte[] storeImageOfEmptyStar(CPVSecondStaticViewOptions options, byte[] bytes) {
        return options.imageOfEmptyStar = bytes;
    }

    static Observable<byte[]> wrapImageOfEmptyStarError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: image_of_empty_star parse error", throwable));
    }

    static void logImageOfEmptyStar(byte[] bytes) {
        Logger.d(TAG, String.format("image_of_empty_star find"));
    }

    static void recordImageOfEmptyStarError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    /**
     * image_of_full_star group, mirroring the empty star steps with the full_star fallback.
     */
    static boolean hasImageOfFullStar(Map<String, Object> options1) {
        return options1.containsKey("image_of_full_star");
    }

    static Bitmap readImageOfFullStar(Map<String, Object> options1) {
        return (Bitmap) options1.get("image_of_full_star");
    }

    static Observable<byte[]> encodeImageOfFullStar(Bitmap bitmap) {
        return RxUtils.bitmapToByte(bitmap);
    }

    static byte[] storeImageOfFullStar(CPVSecondStaticViewOptions options, byte[] bytes) {
        return options.imageOfFullStar = bytes;
    }

    static Observable<byte[]> wrapImageOfFullStarError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: image_of_full_star parse error", throwable));
    }

    static void logImageOfFullStar(byte[] bytes) {
        Logger.d(TAG, String.format("image_of_full_star find"));
    }

    static void recordImageOfFullStarError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    /**
     * image_of_half_star group, mirroring the empty star steps with the half_star fallback.
     */
    static boolean hasImageOfHalfStar(Map<String, Object> options1) {
        return options1.containsKey("image_of_half_star");
    }

    static Bitmap readImageOfHalfStar(Map<String, Object> options1) {
        return (Bitmap) options1.get("image_of_half_star");
    }

    static Observable<byte[]> encodeImageOfHalfStar(Bitmap bitmap) {
        return RxUtils.bitmapToByte(bitmap);
    }

    static byte[] storeImageOfHalfStar(CPVSecondStaticViewOptions options, byte[] bytes) {
        return options.imageOfHalfStar = bytes;
    }

    static Observable<byte[]> wrapImageOfHalfStarError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: image_of_half_star parse error", throwable));
    }

    static void logImageOfHalfStar(byte[] bytes) {
        Logger.d(TAG, String.format("image_of_half_star find"));
    }

    static void recordImageOfHalfStarError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    /**
     * image_of_get_app_btn group. Unlike the star images it has no fallback, so the field stays
     * null when the key is absent.
     */
    static boolean hasImageOfGetAppBtn(Map<String, Object> options1) {
        return options1.containsKey("image_of_get_app_btn");
    }

    static Bitmap readImageOfGetAppBtn(Map<String, Object> options1) {
        return (Bitmap) options1.get("image_of_get_app_btn");
    }

    static Observable<byte[]> encodeImageOfGetAppBtn(Bitmap bitmap) {
        return RxUtils.bitmapToByte(bitmap);
    }

    static byte[] storeImageOfGetAppBtn(CPVSecondStaticViewOptions options, byte[] bytes) {
        return options.imageOfGetAppBtn = bytes;
    }

    static Observable<byte[]> wrapImageOfGetAppBtnError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: image_of_get_app_btn parse error", throwable));
    }

    static void logImageOfGetAppBtn(byte[] bytes) {
        Logger.d(TAG, String.format("image_of_get_app_btn find"));
    }

    static void recordImageOfGetAppBtnError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    /**
     * is_active group, whose read step accepts two value types.
     */
    static boolean hasIsActive(Map<String, Object> options1) {
        return options1.containsKey("is_active");
    }

    /**
     * Boolean values pass through; anything else is cast to Integer. So 0 gives false, 1 or -5
     * give true, a String throws ClassCastException, and a null value throws NullPointerException
     * on unboxing.
     */
    static Boolean readIsActive(Map<String, Object> options1) {
        return (options1.get("is_active") instanceof Boolean) ? (Boolean) options1.get("is_active") : (Integer) options1.get("is_active") == 0 ? false : true;
    }

    /**
     * Auto-unboxes into the primitive field, so a null Boolean would throw NullPointerException
     * here.
     */
    static Boolean storeIsActive(CPVSecondStaticViewOptions options, Boolean aBoolean) {
        return options.isActive = aBoolean;
    }

    static Observable<Boolean> wrapIsActiveError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: is_active parse error", throwable));
    }

    static void logIsActive(Boolean aBoolean) {
        Logger.d(TAG, String.format("is_active: %s", aBoolean));
    }

    static void recordIsActiveError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    /**
     * is_hidden_count_of_rating group, with the same Boolean-or-Integer conversion as
     * readIsActive.
     */
    static boolean hasIsHiddenCountOfRating(Map<String, Object> options1) {
        return options1.containsKey("is_hidden_count_of_rating");
    }

    static Boolean readIsHiddenCountOfRating(Map<String, Object> options1) {
        return (options1.get("is_hidden_count_of_rating") instanceof Boolean) ? (Boolean) options1.get("is_hidden_count_of_rating") : (Integer) options1.get("is_hidden_count_of_rating") == 0 ? false : true;
    }

    static Boolean storeIsHiddenCountOfRating(CPVSecondStaticViewOptions options, Boolean aBoolean) {
        return options.isHiddenCountOfRating = aBoolean;
    }

    static Observable<Boolean> wrapIsHiddenCountOfRatingError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: is_hidden_count_of_rating parse error", throwable));
    }

    static void logIsHiddenCountOfRating(Boolean aBoolean) {
        Logger.d(TAG, String.format("is_hidden_count_of_rating: %s", aBoolean));
    }

    static void recordIsHiddenCountOfRatingError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    /**
     * text_color_of_count_of_rating group, with the same parse steps as background_color.
     */
    static boolean hasTextColorOfCountOfRating(Map<String, Object> options1) {
        return options1.containsKey("text_color_of_count_of_rating");
    }

    static String readTextColorOfCountOfRating(Map<String, Object> options1) {
        return (String) options1.get("text_color_of_count_of_rating");
    }

    static String textColorOfCountOfRatingToArgb(String color) {
        return com.obrinex.utils.Color.rgbaToArgb(color);
    }

    static Integer parseTextColorOfCountOfRating(String color) {
        return Color.parseColor(color);
    }

    static Integer storeTextColorOfCountOfRating(CPVSecondStaticViewOptions options, Integer color) {
        return options.textColorOfCountOfRating = color;
    }

    static Observable<Integer> wrapTextColorOfCountOfRatingError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: text_color_of_count_of_rating parse error", throwable));
    }

    static void logTextColorOfCountOfRating(Integer textColorOfCountOfRating) {
        Logger.d(TAG, String.format("text_color_of_count_of_rating: %d", textColorOfCountOfRating));
    }

    static void recordTextColorOfCountOfRatingError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    /**
     * text_color_of_get_app_btn group, with the same parse steps as background_color.
     */
    static boolean hasTextColorOfGetAppBtn(Map<String, Object> options1) {
        return options1.containsKey("text_color_of_get_app_btn");
    }

    static String readTextColorOfGetAppBtn(Map<String, Object> options1) {
        return (String) options1.get("text_color_of_get_app_btn");
    }

    static String textColorOfGetAppBtnToArgb(String color) {
        return com.obrinex.utils.Color.rgbaToArgb(color);
    }

    static Integer parseTextColorOfGetAppBtn(String color) {
        return Color.parseColor(color);
    }

    static Integer storeTextColorOfGetAppBtn(CPVSecondStaticViewOptions options, Integer color) {
        return options.textColorOfGetAppBtn = color;
    }

    static Observable<Integer> wrapTextColorOfGetAppBtnError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: text_color_of_get_app_btn parse error", throwable));
    }

    static void logTextColorOfGetAppBtn(Integer textColorOfGetAppBtn) {
        Logger.d(TAG, String.format("text_color_of_get_app_btn: %d", textColorOfGetAppBtn));
    }

    static void recordTextColorOfGetAppBtnError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    /**
     * text_color_of_title group, with the same parse steps as background_color.
     */
    static boolean hasTextColorOfTitle(Map<String, Object> options1) {
        return options1.containsKey("text_color_of_title");
    }

    static String readTextColorOfTitle(Map<String, Object> options1) {
        return (String) options1.get("text_color_of_title");
    }

    static String textColorOfTitleToArgb(String color) {
        return com.obrinex.utils.Color.rgbaToArgb(color);
    }

    static Integer parseTextColorOfTitle(String color) {
        return Color.parseColor(color);
    }

    static Integer storeTextColorOfTitle(CPVSecondStaticViewOptions options, Integer color) {
        return options.textColorOfTitle = color;
    }

    static Observable<Integer> wrapTextColorOfTitleError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: text_color_of_title parse error", throwable));
    }

    static void logTextColorOfTitle(CPVSecondStaticViewOptions options, Integer textColorOfTitle) {
        Logger.d(TAG, String.format("text_color_of_title: %d", options.textColorOfTitle));
    }

    static void recordTextColorOfTitleError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    /**
     * Second text_color_of_get_app_btn group, matching the second constructor block for that key.
     * storeTextColorOfGetAppBtnAgain writes the same textColorOfGetAppBtn field as
     * storeTextColorOfGetAppBtn, so whichever store runs last decides the value.
     */
    static boolean hasTextColorOfGetAppBtnAgain(Map<String, Object> options1) {
        return options1.containsKey("text_color_of_get_app_btn");
    }

    static String readTextColorOfGetAppBtnAgain(Map<String, Object> options1) {
        return (String) options1.get("text_color_of_get_app_btn");
    }

    static String textColorOfGetAppBtnToArgbAgain(String color) {
        return com.obrinex.utils.Color.rgbaToArgb(color);
    }

    static Integer parseTextColorOfGetAppBtnAgain(String color) {
        return Color.parseColor(color);
    }

    static Integer storeTextColorOfGetAppBtnAgain(CPVSecondStaticViewOptions options, Integer color) {
        return options.textColorOfGetAppBtn = color;
    }

    static Observable<Integer> wrapTextColorOfGetAppBtnErrorAgain(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: text_color_of_get_app_btn parse error", throwable));
    }

    static void logTextColorOfGetAppBtnAgain(Integer textColorOfGetAppBtn) {
        Logger.d(TAG, String.format("text_color_of_get_app_btn: %d", textColorOfGetAppBtn));
    }

    static void recordTextColorOfGetAppBtnErrorAgain(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    /**
     * text_of_Title group. Key lookup is case-sensitive, so a lowercase text_of_title is not found
     * and the constructor raises "text_of_Title not found".
     */
    static boolean hasTextOfTitle(Map<String, Object> options1) {
        return options1.containsKey("text_of_Title");
    }

    /**
     * Returns null for a key mapped to null. Inside a map step RxJava 2 turns that into
     * NullPointerException, which the wrap step reports as a parse error.
     */
    static String readTextOfTitle(Map<String, Object> options1) {
        return (String) options1.get("text_of_Title");
    }

    static String storeTextOfTitle(CPVSecondStaticViewOptions options, String s) {
        return options.textOfTitle = s;
    }

    static Observable<String> wrapTextOfTitleError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: text_of_Title parse error", throwable));
    }

    static void logTextOfTitle(String s) {
        Logger.d(TAG, String.format("text_of_Title: %s", s));
    }

    static void recordTextOfTitleError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    /**
     * text_of_get_app_btn group. In the constructor a missing key falls back to "Download".
     */
    static boolean hasTextOfGetAppBtn(Map<String, Object> options1) {
        return options1.containsKey("text_of_get_app_btn");
    }

    static String readTextOfGetAppBtn(Map<String, Object> options1) {
        return (String) options1.get("text_of_get_app_btn");
    }

    static String storeTextOfGetAppBtn(CPVSecondStaticViewOptions options, String s) {
        return options.textOfGetAppBtn = s;
    }

    static Observable<String> wrapTextOfGetAppBtnError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: text_of_get_app_btn parse error", throwable));
    }

    static void logTextOfGetAppBtn(String s) {
        Logger.d(TAG, String.format("text_of_get_app_btn: %s", s));
    }

    /**
     * Like every record helper, this overwrites any earlier failure stored on the instance.
     */
    static void recordTextOfGetAppBtnError(CPVSecondStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }
}

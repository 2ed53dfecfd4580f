/*
 * Builds a serializable set of display options for a static view from a loosely typed parameter
 * map. Absent keys get defaults, and the constructor fails when either of two required keys is
 * missing. The constructor runs one reactive chain per key over the same observable of the map:
 * each chain filters for its key, casts and converts the value, falls back to a default if the key
 * is absent, writes the result into a field and logs it. Any error in a chain is wrapped in an
 * OnErrorNotImplementedException and parked in a shared field, which the constructor throws after
 * every chain has run. Images are held as encoded bytes and decoded back to Bitmap by the getters,
 * while package-private static helpers repeat single chain steps and take the options object
 * explicitly when they write a field.
 */
package com.obrinex.crosspromovideo.options;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.Map;

/**
 * Lint's CheckResult warning is silenced because the constructor discards the Disposable returned
 * by each subscribe call. Only the non-transient fields below travel with serialization, which is
 * why images are kept as byte arrays: Bitmap is not Serializable.
 */
@SuppressLint("CheckResult")
public class CPVFirstStaticViewOptions implements Serializable {
    /**
     * Log tag passed to Logger.d for every parsed value.
     */
    private transient static final String TAG = "eco-cpv-fsv";

    /**
     * Single slot shared by all chains for their failure; each failing chain overwrites it, so
     * when several keys fail only the exception from the last failing chain is thrown. Being
     * transient, it is null on any deserialized instance.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    /**
     * Packed ARGB int as returned by Color.parseColor; when background_color is absent it becomes
     * Color.argb(0x7f, 0, 0, 0) = 0x7F000000, black at alpha 127 of 255.
     */
    private int backgroundColor;
    /**
     * Defaults to Color.argb(0, 0, 0, 0) = 0, fully transparent, when the key is absent.
     */
    private int backgroundColorOfGetAppBtn;
    /**
     * Bytes produced by RxUtils.bitmapToByte; stays null when the key is absent or its value is
     * not a Bitmap, and getBackgroundImage then returns null.
     */
    private byte[] backgroundImage;
    /**
     * Stored exactly as given, with no range check; 8 when duration_time is absent.
     */
    private int durationTime;
    /**
     * Required: a missing icon key makes the constructor throw.
     */
    private byte[] icon;
    /**
     * Has no default, so it stays null when image_of_get_app_btn is absent.
     */
    private byte[] imageOfGetAppBtn;
    /**
     * True when is_active is absent.
     */
    private boolean isActive;
    /**
     * Defaults to Color.argb(0xff, 255, 255, 255) = 0xFFFFFFFF, opaque white, which is -1 as a
     * signed int.
     */
    private int textColorOfGetAppBtn;
    /**
     * Same opaque white default as the button text color.
     */
    private int textColorOfTitle;
    /**
     * Required: a missing text_of_Title key makes the constructor throw.
     */
    private String textOfTitle;
    /**
     * Defaults to "Download" when text_of_get_app_btn is absent.
     */
    private String textOfGetAppBtn;

    //hex or rgba
    public CPVFirstStaticViewOptions(Map<String, Object> params) {
        // All eleven chains below subscribe to this one observable, one subscription per key. A
        // chain's field is set and its error recorded before the final check only if this
        // observable emits synchronously on the calling thread. Because each filter sits before
        // defaultIfEmpty, a missing key skips the conversion steps and goes straight to the
        // default value.
        Observable<Map<String, Object>> paramsObservable = RxUtils.parseMapFromMap(params);

        //parse background_color
        paramsObservable
                .filter(map -> map.containsKey("background_color"))
                //get rgba or hex (with alpha) value
                .map(map -> (String) map.get("background_color"))
                //convert to argb value
                .map(hexOrRgba -> com.obrinex.utils.Color.rgbaToArgb(hexOrRgba))
                .map(rgba -> Color.parseColor(rgba))
                .defaultIfEmpty(Color.argb(0x7f, 0, 0, 0))
                .map(backgroundColor -> this.backgroundColor = backgroundColor)
                .onErrorResumeNext((Function<? super Throwable, ? extends Observable<? extends Integer>>) throwable ->
                        Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: background_color parse error", throwable)))
                .subscribe(backgroundColor -> Logger.d(TAG, String.format("background_color: %d", backgroundColor)),
                        throwable -> onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable));

        //parse background_color_of_get_app_btn
        paramsObservable
                .filter(map -> map.containsKey("background_color_of_get_app_btn"))
                //get rgba or hex (with alpha) value
                .map(map -> (String) map.get("background_color_of_get_app_btn"))
                //convert to argb value
                .map(hexOrRgba -> com.obrinex.utils.Color.rgbaToArgb(hexOrRgba))
                .map(rgba -> Color.parseColor(rgba))
                .defaultIfEmpty(Color.argb(0x0, 0, 0, 0))
                .map(backgroundColorOfGetAppBtn -> this.backgroundColorOfGetAppBtn = backgroundColorOfGetAppBtn)
                .onErrorResumeNext((Function<? super Throwable, ? extends Observable<? extends Integer>>) throwable ->
                        Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: background_color_of_get_app_btn parse error", throwable)))
                .subscribe(backgroundColorOfGetAppBtn -> Logger.d(TAG, String.format("background_color_of_get_app_btn: %d", backgroundColorOfGetAppBtn)),
                        throwable -> onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable));

        //parse background_image
        paramsObservable
                .filter(map -> map.containsKey("background_image"))
                .filter(map -> map.get("background_image") instanceof Bitmap)
                .map(map -> (Bitmap) map.get("background_image"))
                .flatMap(RxUtils::bitmapToByte)
                .doOnNext(backgroundImage -> this.backgroundImage = backgroundImage)
                .onErrorResumeNext((Function<? super Throwable, ? extends Observable<? extends byte[]>>) throwable ->
                        Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: background_image parse error", throwable)))
                .subscribe(backgroundImage -> Logger.d(TAG, String.format("background_image find")),
                        throwable -> onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable));

        //parse duration_time
        paramsObservable
                .filter(map -> map.containsKey("duration_time"))
                .map(map -> (int) map.get("duration_time"))
                .defaultIfEmpty(8)
                .map(durationTime -> this.durationTime = durationTime)
                .onErrorResumeNext((Function<? super Throwable, ? extends Observable<? extends Integer>>) throwable ->
                        Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: duration_time parse error", throwable)))
                .subscribe(durationTime -> Logger.d(TAG, String.format("duration_time: %d", durationTime)),
                        throwable -> onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable));

        //parse icon
        paramsObservable
                .filter(map -> map.containsKey("icon"))
                .map(map -> (Bitmap) map.get("icon"))
                .flatMap(bmp -> RxUtils.bitmapToByte(bmp))
                .map(icon -> this.icon = icon)
                .onErrorResumeNext((Function<? super Throwable, ? extends Observable<? extends byte[]>>) throwable ->
                        Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: icon parse error", throwable)))
                .switchIfEmpty(
                        Observable.<byte[]>error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: icon not found", null)))
                .subscribe(icon -> Logger.d(TAG, String.format("icon find")),
                        throwable -> onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable));

        //parse image_of_get_app_btn
        paramsObservable
                .filter(map -> map.containsKey("image_of_get_app_btn"))
                .map(map -> (Bitmap) map.get("image_of_get_app_btn"))
                .flatMap(bmp -> RxUtils.bitmapToByte(bmp))
                .map(imageOfGetAppBtn -> this.imageOfGetAppBtn = imageOfGetAppBtn)
                .onErrorResumeNext((Function<? super Throwable, ? extends Observable<? extends byte[]>>) throwable ->
                        Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: image_of_get_app_btn parse error", throwable)))
                .subscribe(imageOfGetAppBtn -> Logger.d(TAG, String.format("image_of_get_app_btn find")),
                        throwable -> onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable));

        //parse is_active
        paramsObservable
                .filter(map -> map.containsKey("is_active"))
                .map(map -> {
                    // A Boolean is taken as is; any other value is cast to Integer and unboxed, so
                    // 0 gives false and 1 or -3 give true. A String, Long or null value throws
                    // here (ClassCastException or NullPointerException), and the chain records the
                    // wrapped error instead of storing, leaving isActive at false.
                    return map.get("is_active") instanceof Boolean ? (boolean) map.get("is_active") : (int) map.get("is_active") != 0;
                })
                .defaultIfEmpty(true)
                .map(isActive -> this.isActive = isActive)
                .onErrorResumeNext((Function<? super Throwable, ? extends Observable<? extends Boolean>>) throwable ->
                        Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: is_active parse error", throwable)))
                .subscribe(isActive -> Logger.d(TAG, String.format("is_active: %s", isActive)),
                        throwable -> onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable));

        //parse text_color_of_get_app_btn
        paramsObservable
                .filter(map -> map.containsKey("text_color_of_get_app_btn"))
                //get rgba or hex (with alpha) value
                .map(map -> (String) map.get("text_color_of_get_app_btn"))
                //convert to argb value
                .map(hexOrRgba -> com.obrinex.utils.Color.rgbaToArgb(hexOrRgba))
                .map(rgba -> Color.parseColor(rgba))
                .defaultIfEmpty(Color.argb(0xff, 255, 255, 255))
                .map(textColorOfGetAppBtn -> this.textColorOfGetAppBtn = textColorOfGetAppBtn)
                .onErrorResumeNext((Function<? super Throwable, ? extends Observable<? extends Integer>>) throwable ->
                        Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: text_color_of_get_app_btn parse error", throwable)))
                .subscribe(textColorOfGetAppBtn -> Logger.d(TAG, String.format("text_color_of_get_app_btn: %d", textColorOfGetAppBtn)),
                        throwable -> onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable));

        //parse text_color_of_title
        paramsObservable
                .filter(map -> map.containsKey("text_color_of_title"))
                //get rgba or hex (with alpha) value
                .map(map -> (String) map.get("text_color_of_title"))
                //convert to argb value
                .map(hexOrRgba -> com.obrinex.utils.Color.rgbaToArgb(hexOrRgba))
                .map(rgba -> Color.parseColor(rgba))
                .defaultIfEmpty(Color.argb(0xff, 255, 255, 255))
                .map(textColorOfTitle -> this.textColorOfTitle = textColorOfTitle)
                .onErrorResumeNext((Function<? super Throwable, ? extends Observable<? extends Integer>>) throwable ->
                        Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: text_color_of_title parse error", throwable)))
                .subscribe(textColorOfTitle -> Logger.d(TAG, String.format("text_color_of_title: %d", textColorOfTitle)),
                        throwable -> onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable));

        //parse text_of_Title
        paramsObservable
                .filter(map -> map.containsKey("text_of_Title"))
                .map(map -> (String) map.get("text_of_Title"))
                .map(textOfTitle -> this.textOfTitle = textOfTitle)
                .onErrorResumeNext((Function<? super Throwable, ? extends Observable<? extends String>>) throwable ->
                        Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: text_of_Title parse error", throwable)))
                .switchIfEmpty(
                        Observable.<String>error(new OnErrorNotImplementedException("\nCPVSecondStaticViewOptions: text_of_Title not found", null)))
                .subscribe(textOfTitle -> Logger.d(TAG, String.format("text_of_Title: %s", textOfTitle)),
                        throwable -> onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable));

        //parse text_of_get_app_btn
        paramsObservable
                .filter(map -> map.containsKey("text_of_get_app_btn"))
                .map(map -> (String) map.get("text_of_get_app_btn"))
                .defaultIfEmpty("Download")
                .map(textOfGetAppBtn -> this.textOfGetAppBtn = textOfGetAppBtn)
                .onErrorResumeNext((Function<? super Throwable, ? extends Observable<? extends String>>) throwable ->
                        Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: text_of_get_app_btn parse error", throwable)))
                .subscribe(textOfGetAppBtn -> Logger.d(TAG, String.format("text_of_get_app_btn: %s", textOfGetAppBtn)),
                        throwable -> onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable));

        // Reached after all eleven chains. Each chain stores its field before its error wrapper,
        // so a key that fails conversion leaves its field at the Java default (0, false or null)
        // rather than its declared default; throwing here keeps that half-filled object from
        // reaching the caller. A missing icon or text_of_Title arrives here as an exception with a
        // null cause, built by switchIfEmpty after the wrapper so it is not wrapped twice.
        if (onErrorNotImplementedException != null) {
            // OnErrorNotImplementedException is unchecked, so the constructor needs no throws
            // clause.
            throw onErrorNotImplementedException;
        }
    }

    /**
     * Packed ARGB int, ready for View.setBackgroundColor and similar calls.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundColorOfGetAppBtn() {
        return backgroundColorOfGetAppBtn;
    }

    /**
     * Decodes a new Bitmap from the stored bytes on every call, so each call costs a full decode
     * and returns a separate object. The result is null when no image was stored, and
     * BitmapFactory also returns null for bytes it cannot decode.
     */
    public Bitmap getBackgroundImage() {
        return backgroundImage!=null?BitmapFactory.decodeByteArray(backgroundImage, 0, backgroundImage.length):null;
    }

    /**
     * Same number as duration_time in the map, or 8.
     */
    public int getDurationTime() {
        return durationTime;
    }

    /**
     * An object whose constructor returned always has icon bytes, so null here means the bytes
     * could not be decoded. Each call decodes a fresh Bitmap.
     */
    public Bitmap getIcon() {
        return icon!=null?BitmapFactory.decodeByteArray(icon, 0, icon.length):null;
    }

    /**
     * Null when image_of_get_app_btn was absent; otherwise a freshly decoded Bitmap on each call.
     */
    public Bitmap getImageOfGetAppBtn() {
        return imageOfGetAppBtn!=null?BitmapFactory.decodeByteArray(imageOfGetAppBtn, 0, imageOfGetAppBtn.length):null;
    }

    /**
     * False only when is_active held false or integer 0, since a failed parse makes the
     * constructor throw.
     */
    public boolean isActive() {
        return isActive;
    }

    public int getTextColorOfGetAppBtn() {
        return textColorOfGetAppBtn;
    }

    public int getTextColorOfTitle() {
        return textColorOfTitle;
    }

    /**
     * Non-null on any object whose constructor returned, because RxJava 2 rejects a null result
     * from the mapping step, and that failure is recorded and thrown.
     */
    public String getTextOfTitle() {
        return textOfTitle;
    }

    public String getTextOfGetAppBtn() {
        return textOfGetAppBtn;
    }

    /**
     * Returns null when the key is absent or maps to null; a non-String value throws
     * ClassCastException.
     */
    static String readBackgroundColor(Map<String, Object> map) {
        return (String) map.get("background_color");
    }

    /**
     * Delegates to the shared color utility; its output goes next to Color.parseColor, as in the
     * constructor chain.
     */
    static String convertBackgroundColorToArgb(String hexOrRgba) {
        return com.obrinex.utils.Color.rgbaToArgb(hexOrRgba);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it does not recognize; the int
     * result is autoboxed to Integer.
     */
    static Integer parseBackgroundColor(String rgba) {
        return Color.parseColor(rgba);
    }

    /**
     * Returns the assigned value so the helper can sit in a map step and pass the color on to
     * logging. A null Integer argument throws NullPointerException on unboxing into the int field.
     */
    static Integer storeBackgroundColor(CPVFirstStaticViewOptions options, Integer backgroundColor) {
        return options.backgroundColor = backgroundColor;
    }

    /**
     * Has the shape onErrorResumeNext expects: it turns any failure into an error observable whose
     * message names the key and whose cause is the original throwable.
     */
    static Observable<Integer> wrapBackgroundColorError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: background_color parse error", throwable));
    }

    /**
     * %d prints the signed int, so opaque white logs as -1 and the 0x7F000000 default logs as
     * 2130706432.
     */
    static void logBackgroundColor(Integer backgroundColor) {
        Logger.d(TAG, String.format("background_color: %d", backgroundColor));
    }

    /**
     * The cast requires a throwable already wrapped, as wrapBackgroundColorError produces; any
     * other type throws ClassCastException. It overwrites whatever error an earlier chain
     * recorded.
     */
    static void recordBackgroundColorError(CPVFirstStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable);
    }

    /**
     * True for a present key even when its value is null; the later cast then yields null.
     */
    static boolean hasGetAppBtnColorKey(Map<String, Object> map) {
        return map.containsKey("background_color_of_get_app_btn");
    }

    static String convertGetAppBtnColorToArgb(String hexOrRgba) {
        return com.obrinex.utils.Color.rgbaToArgb(hexOrRgba);
    }

    /**
     * Same parsing rule as parseBackgroundColor: unknown strings throw IllegalArgumentException.
     */
    static Integer parseGetAppBtnColor(String rgba) {
        return Color.parseColor(rgba);
    }

    /**
     * Returns the stored value for use in a map step; a null argument fails on unboxing.
     */
    static Integer storeGetAppBtnColor(CPVFirstStaticViewOptions options, Integer backgroundColorOfGetAppBtn) {
        return options.backgroundColorOfGetAppBtn = backgroundColorOfGetAppBtn;
    }

    static Observable<Integer> wrapGetAppBtnColorError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: background_color_of_get_app_btn parse error", throwable));
    }

    static void logGetAppBtnColor(Integer backgroundColorOfGetAppBtn) {
        Logger.d(TAG, String.format("background_color_of_get_app_btn: %d", backgroundColorOfGetAppBtn));
    }

    /**
     * Needs an OnErrorNotImplementedException, otherwise the cast throws; replaces any earlier
     * recorded error.
     */
    static void recordGetAppBtnColorError(CPVFirstStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable);
    }

    /**
     * Checks presence only; isBackgroundImageBitmap checks the value type separately.
     */
    static boolean hasBackgroundImageKey(Map<String, Object> map) {
        return map.containsKey("background_image");
    }

    /**
     * A key holding a non-Bitmap value passes hasBackgroundImageKey but fails here. In the
     * constructor this silently drops the image instead of raising an error, unlike the icon and
     * button image chains.
     */
    static boolean isBackgroundImageBitmap(Map<String, Object> map) {
        return map.get("background_image") instanceof Bitmap;
    }

    /**
     * Safe to cast only after isBackgroundImageBitmap returned true; otherwise a non-Bitmap value
     * throws ClassCastException.
     */
    static Bitmap readBackgroundImage(Map<String, Object> map) {
        return (Bitmap) map.get("background_image");
    }

    /**
     * Returns an observable rather than bytes, so it fits a flatMap step.
     */
    static Observable<byte[]> convertBackgroundImageToBytes(Bitmap bitmap) {
        return RxUtils.bitmapToByte(bitmap);
    }

    /**
     * Returns nothing, unlike the other store helpers, matching the doOnNext step of the
     * constructor's background_image chain.
     */
    static void storeBackgroundImage(CPVFirstStaticViewOptions options, byte[] backgroundImage) {
        options.backgroundImage = backgroundImage;
    }

    static Observable<byte[]> wrapBackgroundImageError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: background_image parse error", throwable));
    }

    static void logBackgroundImage(byte[] backgroundImage) {
        Logger.d(TAG, String.format("background_image find"));
    }

    static void recordBackgroundImageError(CPVFirstStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable);
    }

    static boolean hasDurationTimeKey(Map<String, Object> map) {
        return map.containsKey("duration_time");
    }

    /**
     * Casting an Object to int needs an Integer: a Long or Double value throws ClassCastException
     * and a null value throws NullPointerException.
     */
    static Integer readDurationTime(Map<String, Object> map) {
        return (int) map.get("duration_time");
    }

    static Integer storeDurationTime(CPVFirstStaticViewOptions options, Integer durationTime) {
        return options.durationTime = durationTime;
    }

    static Observable<Integer> wrapDurationTimeError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: duration_time parse error", throwable));
    }

    /**
     * %d prints the stored number, 8 by default.
     */
    static void logDurationTime(Integer durationTime) {
        Logger.d(TAG, String.format("duration_time: %d", durationTime));
    }

    static void recordDurationTimeError(CPVFirstStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable);
    }

    /**
     * The constructor treats this key as required; without it the chain ends in a "not found"
     * error.
     */
    static boolean hasIconKey(Map<String, Object> map) {
        return map.containsKey("icon");
    }

    /**
     * No type check precedes this cast, so a non-Bitmap icon throws ClassCastException, which the
     * icon chain turns into a recorded error.
     */
    static Bitmap readIcon(Map<String, Object> map) {
        return (Bitmap) map.get("icon");
    }

    static Observable<byte[]> convertIconToBytes(Bitmap bmp) {
        return RxUtils.bitmapToByte(bmp);
    }

    /**
     * Returns the assigned array so it can serve as a map step.
     */
    static byte[] storeIcon(CPVFirstStaticViewOptions options, byte[] icon) {
        return options.icon = icon;
    }

    static Observable<byte[]> wrapIconError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: icon parse error", throwable));
    }

    static void logIcon(byte[] icon) {
        Logger.d(TAG, String.format("icon find"));
    }

    /**
     * Same casting rule as the other record helpers; replaces any earlier error.
     */
    static void recordIconError(CPVFirstStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable);
    }

    static boolean hasGetAppBtnImageKey(Map<String, Object> map) {
        return map.containsKey("image_of_get_app_btn");
    }

    /**
     * Like readIcon, casts without a type check, so a wrong type surfaces as an error rather than
     * being skipped.
     */
    static Bitmap readGetAppBtnImage(Map<String, Object> map) {
        return (Bitmap) map.get("image_of_get_app_btn");
    }

    static Observable<byte[]> convertGetAppBtnImageToBytes(Bitmap bmp) {
        return RxUtils.bitmapToByte(bmp);
    }

    /**
     * Returns the array it stores, for use in a map step.
     */
    static byte[] storeGetAppBtnImage(CPVFirstStaticViewOptions options, byte[] imageOfGetAppBtn) {
        return options.imageOfGetAppBtn = imageOfGetAppBtn;
    }

    static Observable<byte[]> wrapGetAppBtnImageError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: image_of_get_app_btn parse error", throwable));
    }

    static void logGetAppBtnImage(byte[] imageOfGetAppBtn) {
        Logger.d(TAG, String.format("image_of_get_app_btn find"));
    }

    static void recordGetAppBtnImageError(CPVFirstStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable);
    }

    static boolean hasIsActiveKey(Map<String, Object> map) {
        return map.containsKey("is_active");
    }

    /**
     * Returns a boxed Boolean: Boolean.FALSE gives false, Integer 5 gives true, Integer 0 gives
     * false; other types or null throw.
     */
    static Boolean readIsActive(Map<String, Object> map) {
        return map.get("is_active") instanceof Boolean ? (boolean) map.get("is_active") : (int) map.get("is_active") != 0;
    }

    /**
     * Unboxes into the boolean field, so a null argument throws NullPointerException.
     */
    static Boolean storeIsActive(CPVFirstStaticViewOptions options, Boolean isActive) {
        return options.isActive = isActive;
    }

    static Observable<Boolean> wrapIsActiveError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: is_active parse error", throwable));
    }

    /**
     * %s prints true or false.
     */
    static void logIsActive(Boolean isActive) {
        Logger.d(TAG, String.format("is_active: %s", isActive));
    }

    static void recordIsActiveError(CPVFirstStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable);
    }

    static boolean hasGetAppBtnTextColorKey(Map<String, Object> map) {
        return map.containsKey("text_color_of_get_app_btn");
    }

    /**
     * Returns null when the key is absent; a non-String value throws ClassCastException.
     */
    static String readGetAppBtnTextColor(Map<String, Object> map) {
        return (String) map.get("text_color_of_get_app_btn");
    }

    static String convertGetAppBtnTextColorToArgb(String hexOrRgba) {
        return com.obrinex.utils.Color.rgbaToArgb(hexOrRgba);
    }

    static Integer parseGetAppBtnTextColor(String rgba) {
        return Color.parseColor(rgba);
    }

    /**
     * Unboxing a null Integer into the int field throws NullPointerException.
     */
    static Integer storeGetAppBtnTextColor(CPVFirstStaticViewOptions options, Integer textColorOfGetAppBtn) {
        return options.textColorOfGetAppBtn = textColorOfGetAppBtn;
    }

    static Observable<Integer> wrapGetAppBtnTextColorError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: text_color_of_get_app_btn parse error", throwable));
    }

    static void logGetAppBtnTextColor(Integer textColorOfGetAppBtn) {
        Logger.d(TAG, String.format("text_color_of_get_app_btn: %d", textColorOfGetAppBtn));
    }

    static void recordGetAppBtnTextColorError(CPVFirstStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable);
    }

    /**
     * Presence check only, true even for a null value.
     */
    static boolean hasTitleColorKey(Map<String, Object> map) {
        return map.containsKey("text_color_of_title");
    }

    static String readTitleColor(Map<String, Object> map) {
        return (String) map.get("text_color_of_title");
    }

    static String convertTitleColorToArgb(String hexOrRgba) {
        return com.obrinex.utils.Color.rgbaToArgb(hexOrRgba);
    }

    /**
     * Throws IllegalArgumentException for unrecognized color strings.
     */
    static Integer parseTitleColor(String rgba) {
        return Color.parseColor(rgba);
    }

    static Integer storeTitleColor(CPVFirstStaticViewOptions options, Integer textColorOfTitle) {
        return options.textColorOfTitle = textColorOfTitle;
    }

    static Observable<Integer> wrapTitleColorError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: text_color_of_title parse error", throwable));
    }

    static void logTitleColor(Integer textColorOfTitle) {
        Logger.d(TAG, String.format("text_color_of_title: %d", textColorOfTitle));
    }

    static void recordTitleColorError(CPVFirstStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable);
    }

    /**
     * Key matching is case-sensitive, so the map must use exactly text_of_Title with its capital
     * T.
     */
    static boolean hasTitleKey(Map<String, Object> map) {
        return map.containsKey("text_of_Title");
    }

    /**
     * A present key with a null value returns null here; in the constructor chain that null makes
     * the mapping step fail.
     */
    static String readTitle(Map<String, Object> map) {
        return (String) map.get("text_of_Title");
    }

    /**
     * Returns the stored title, for use in a map step.
     */
    static String storeTitle(CPVFirstStaticViewOptions options, String textOfTitle) {
        return options.textOfTitle = textOfTitle;
    }

    static Observable<String> wrapTitleError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: text_of_Title parse error", throwable));
    }

    static void logTitle(String textOfTitle) {
        Logger.d(TAG, String.format("text_of_Title: %s", textOfTitle));
    }

    static void recordTitleError(CPVFirstStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable);
    }

    /**
     * Absence is not an error for this key: the constructor substitutes "Download".
     */
    static boolean hasGetAppBtnTextKey(Map<String, Object> map) {
        return map.containsKey("text_of_get_app_btn");
    }

    /**
     * A non-String value throws ClassCastException, which the constructor chain records and
     * rethrows.
     */
    static String readGetAppBtnText(Map<String, Object> map) {
        return (String) map.get("text_of_get_app_btn");
    }

    static String storeGetAppBtnText(CPVFirstStaticViewOptions options, String textOfGetAppBtn) {
        return options.textOfGetAppBtn = textOfGetAppBtn;
    }

    static Observable<String> wrapGetAppBtnTextError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVFirstStaticViewOptions: text_of_get_app_btn parse error", throwable));
    }

    static void logGetAppBtnText(String textOfGetAppBtn) {
        Logger.d(TAG, String.format("text_of_get_app_btn: %s", textOfGetAppBtn));
    }

    /**
     * Like every record helper, it writes the shared slot, so it hides any error recorded before
     * it.
     */
    static void recordGetAppBtnTextError(CPVFirstStaticViewOptions options, Throwable throwable) {
        options.onErrorNotImplementedException = ((OnErrorNotImplementedException) throwable);
    }
}

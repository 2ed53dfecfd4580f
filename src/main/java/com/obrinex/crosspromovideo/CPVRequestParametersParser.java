/*
 * Turns a nested key-value dictionary into one populated CPVOptions object, using one RxJava chain
 * per top-level key. Each chain filters for its key, then casts and converts the value. Where a
 * default or empty map is given, it falls back to that. It then writes the result into the shared
 * options through a setter and records any failure in the parser's single error field. After all
 * chains are subscribed, optionsWithDictionary throws the recorded error if there is one, and
 * otherwise wraps the options in an observable. The static methods below repeat the individual
 * chain steps as standalone functions that take the parser or options explicitly.
 */
package com.obrinex.crosspromovideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;

import com.obrinex.crosspromovideo.options.CPVAdOptions;
import com.obrinex.crosspromovideo.options.CPVCrossOptions;
import com.obrinex.crosspromovideo.options.CPVFirstStaticViewOptions;
import com.obrinex.crosspromovideo.options.CPVOptions;
import com.obrinex.crosspromovideo.options.CPVSecondStaticViewOptions;
import com.obrinex.crosspromovideo.options.CPVTimerOptions;
import com.obrinex.crosspromovideo.options.CPVTouchOptions;
import com.obrinex.crosspromovideo.options.CPVVideoOptions;
import com.obrinex.crosspromovideo.options.CPVVolumeOptions;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.HashMap;
import java.util.Map;

/**
 * A parser instance keeps two things: the Activity handed to three of the option constructors, and
 * one error slot that optionsWithDictionary resets and then reads. Repeated calls on the same
 * instance therefore share that slot.
 */
public class CPVRequestParametersParser {

    /**
     * Log tag for every debug line written by the chains and by the static log helpers.
     */
    private static final String     TAG = "eco-cpv-rpparser";
    
    /**
     * Passed to the CPVSecondStaticViewOptions, CPVCrossOptions and CPVVolumeOptions constructors,
     * both inside the chains and in the static build helpers.
     */
    private Activity                activity;

    /**
     * Holds the last error recorded by any chain of the current call; each call clears it first.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    /**
     * The activity is stored as given, with no null check, and reaches those three constructors
     * unchanged.
     */
    public CPVRequestParametersParser(Activity activity) {
        this.activity = activity;
    }
    
    /**
     * Each subscribe returns a Disposable that is dropped, and the annotation silences the lint
     * warning about ignoring it. Missing keys fall back per key: transparent background,
     * orientation 7, duration 0, and empty maps for ad, both static views, cross, timer and volume
     * options. video_options and touch_options have no fallback and end in a "not found" error. A
     * recorded error is thrown directly from this method rather than delivered through the
     * returned observable.
     */
    @SuppressLint("CheckResult")
    public Observable<CPVOptions> optionsWithDictionary(Map<String, Object> dictionary) {

        // The single options object that every chain's doOnNext writes into. A chain that errors
        // before its setter leaves that field at whatever CPVOptions starts with.
        CPVOptions options = new CPVOptions();
        // Without this reset, an error left over from an earlier call on the same parser would be
        // thrown again even when this dictionary parses cleanly.
        onErrorNotImplementedException = null;

        // Each chain below subscribes to this same observable on its own, so each key is looked up
        // separately. One key's failure does not stop the others from being read.
        Observable<Map<String, Object>> dictionaryObservable = RxUtils.parseMapFromMap(dictionary);

        //  Set background_color
        dictionaryObservable
                .filter(map -> map.containsKey("background_color"))
                .map(map -> (String) map.get("background_color"))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(Color.argb(0,0,0,0))
                .doOnNext(color -> options.setBackgroundColor(color))
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: background_color parse error", throwable)))
                .subscribe(integer -> {
                    // background_color must be a String. It passes through rgbaToArgb and then
                    // Color.parseColor, which throws on a format it cannot read. That failure, or
                    // a ClassCastException from a non-String value, is wrapped as a parse error.
                    // With the key absent, defaultIfEmpty supplies Color.argb(0,0,0,0), a fully
                    // transparent colour whose int value is 0, so "set background_color: 0" is
                    // logged.
                    Logger.d(TAG, String.format("set background_color: %d", integer));
                }, throwable -> {
                    // Stores the wrapped error. Every chain's error handler writes this same
                    // field, so when several keys fail, the one stored last is the one thrown at
                    // the end.
                    onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                });

        //  Set orientation
        dictionaryObservable
                .filter(map -> map.containsKey("orientation"))
                .map(map -> (String) map.get("orientation"))
                .map(s -> s.equals("portrait") ? 7 : 6)
                .defaultIfEmpty(7)
                .doOnNext(orientation -> options.setOrientation(orientation))
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: orientation parse error", throwable)))
                .subscribe(integer -> {
                    // Only the exact, case-sensitive string "portrait" gives 7. Any other string,
                    // such as "landscape" or "Portrait", gives 6, and a missing key also gives 7.
                    // A key present with a null value makes map return null, which RxJava 2
                    // rejects with a NullPointerException; that is reported as an orientation
                    // parse error.
                    Logger.d(TAG, String.format("set orientation: %d", integer));
                }, throwable -> {
                    onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                });

        //  Set duration_time_to_close
        dictionaryObservable
                .filter(map -> map.containsKey("duration_time_to_close"))
                .map(map -> (int) map.get("duration_time_to_close"))
                .defaultIfEmpty(0)
                .doOnNext(duration -> options.setDurationTimeToClose(duration))
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: duration_time_to_close parse error", throwable)))
                .subscribe(integer -> {
                    // The (int) cast unboxes through Integer. A value stored as Long, Double or
                    // String therefore fails with ClassCastException, and a null value fails with
                    // NullPointerException; both become a parse error. A missing key gives 0.
                    Logger.d(TAG, String.format("set duration_time_to_close: %d", integer));
                }, throwable -> {
                    onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                });

        //  Set options
        dictionaryObservable
                .filter(map -> map.containsKey("ad_options"))
                .map(map -> (Map<String, Object>) map.get("ad_options"))
                .defaultIfEmpty(new HashMap<>())
                .map(CPVAdOptions::new)
                .doOnNext(cpvOptions -> options.setCpvAdOptions(cpvOptions))
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: options parse error", throwable)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: options not found", null)))
                .subscribe(cpvAdOptions -> {
                    // A missing ad_options key is replaced by an empty HashMap, so CPVAdOptions is
                    // still built and set. A value that is not a Map fails the cast and is
                    // reported as an options parse error.
                    Logger.d(TAG, String.format("set options"));
                }, throwable -> {
                    onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                });

        //  Set first_static_view
        dictionaryObservable
                .filter(map -> map.containsKey("first_static_view"))
                .map(map -> (Map<String, Object>) map.get("first_static_view"))
                .defaultIfEmpty(new HashMap<>())
                .map(CPVFirstStaticViewOptions::new)
                .doOnNext(options::setCpvFirstStaticViewOptions)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: first_static_view parse error", throwable)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: first_static_view not found", null)))
                .subscribe(cpvFirstStaticViewOptions -> {
                    // first_static_view follows the ad_options pattern. An absent key means
                    // CPVFirstStaticViewOptions is built from an empty map, and a failure inside
                    // its constructor is wrapped as a first_static_view parse error.
                    Logger.d(TAG, "set first_static_view");
                }, throwable -> {
                    onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                });

        //  Set second_static_view
        dictionaryObservable
                .filter(map -> map.containsKey("second_static_view"))
                .map(map -> (Map<String, Object>) map.get("second_static_view"))
                .defaultIfEmpty(new HashMap<>())
                .map(map -> new CPVSecondStaticViewOptions(map, activity))
                .doOnNext(options::setCpvSecondStaticViewOptions)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: second_static_view parse error", throwable)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: second_static_view not found", null)))
                .subscribe(cpvSecondStaticViewOptions -> {
                    // second_static_view is built the same way but also receives the activity.
                    // Without the key, it is constructed from an empty map plus that activity.
                    Logger.d(TAG, "set second_static_view");
                }, throwable -> {
                    onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                });

        //  Set cross_options
        dictionaryObservable
                .filter(map -> map.containsKey("cross_options"))
                .map(map -> (Map<String, Object>) map.get("cross_options"))
                .defaultIfEmpty(new HashMap<>())
                .map(map -> new CPVCrossOptions(map, activity))
                .doOnNext(options::setCpvCrossOptions)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: cross_options parse error", throwable)))
                .subscribe(cpvCrossOptions -> {
                    // An absent cross_options key falls back to an empty map and the
                    // activity-taking constructor. There is no not-found branch, so this key can
                    // fail only through a bad cast or a constructor error.
                    Logger.d(TAG, "set cross_options");
                }, throwable -> {
                    onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                });

        //  Set timer_options
        dictionaryObservable
                .filter(map -> map.containsKey("timer_options"))
                .map(map -> (Map<String, Object>) map.get("timer_options"))
                .defaultIfEmpty(new HashMap<>())
                .map(CPVTimerOptions::new)
                .doOnNext(options::setCpvTimerOptions)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: timer_options parse error", throwable)))
                .subscribe(cpvTimerOptions -> {
                    // timer_options uses the same empty-map fallback, and CPVTimerOptions takes
                    // only the map.
                    Logger.d(TAG, "set timer_options");
                }, throwable -> {
                    onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                });


        //  Set video_options
        dictionaryObservable
                .filter(map -> map.containsKey("video_options"))
                .map(map -> (Map<String, Object>) map.get("video_options"))
                .map(CPVVideoOptions::new)
                .doOnNext(options::setCpvVideoOptions)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: video_options parse error", throwable)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: video_options not found", null)))
                .subscribe(cpvVideoOptions -> {
                    // video_options has no defaultIfEmpty. When the key is missing, the filter
                    // emits nothing and switchIfEmpty turns that into a "video_options not found"
                    // error. The whole call then throws, so this key is required.
                    Logger.d(TAG, "set video_options");
                }, throwable -> {
                    onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                });

        //  Set volume_options
        dictionaryObservable
                .filter(map -> map.containsKey("volume_options"))
                .map(map -> (Map<String, Object>) map.get("volume_options"))
                .defaultIfEmpty(new HashMap<>())
                .map(map -> new CPVVolumeOptions(map, activity))
                .doOnNext(options::setCpvVolumeOptions)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: volume_options parse error", throwable)))
                .subscribe(cpvVolumeOptions -> {
                    // volume_options is optional. When absent, it is built from an empty map plus
                    // the activity.
                    Logger.d(TAG, "set volume_options");
                }, throwable -> {
                    onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                });

        //  Set touch_options
        dictionaryObservable
                .filter(map -> map.containsKey("touch_options"))
                .map(map -> (Map<String, Object>) map.get("touch_options"))
                .map(CPVTouchOptions::new)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: touch_options parse error", throwable)))
                .doOnNext(options::setCpvTouchOptions)
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: touch_options not found", null)))
                .subscribe(cpvTouchOptions -> {
                    // touch_options is required, like video_options: a missing key reaches
                    // switchIfEmpty and records "touch_options not found". The error wrapping sits
                    // before doOnNext, so the parse-error message covers the cast and the
                    // CPVTouchOptions constructor.
                    Logger.d(TAG, "set touch_options");
                }, throwable -> {
                    onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                });

        // Only errors recorded by the time this check runs are seen. The exception thrown carries
        // the message of the last chain that stored one.
        if (onErrorNotImplementedException != null) {
            throw onErrorNotImplementedException;
        }

        // Reached only when no chain stored an error. The observable emits the one options object
        // the chains filled in.
        return Observable.just(options);
    }

    /**
     * Casts the background_color value to String. A missing key returns null, and a non-String
     * value throws ClassCastException.
     */
    static String readBackgroundColor(Map<String, Object> map) {
        return (String) map.get("background_color");
    }

    /**
     * Delegates to the utility of the same name. Its result feeds parseColor below, in the same
     * order as in the background_color chain.
     */
    static String rgbaToArgb(String string) {
        return com.obrinex.utils.Color.rgbaToArgb(string);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse; the int
     * result is boxed to Integer.
     */
    static Integer parseColor(String string) {
        return Color.parseColor(string);
    }

    static void applyBackgroundColor(CPVOptions options, Integer color) {
        options.setBackgroundColor(color);
    }

    /**
     * Builds the same wrapped error as the background_color chain, with the message starting with
     * a newline, in the form the record helpers below cast to.
     */
    static Observable<Integer> backgroundColorParseError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: background_color parse error", throwable));
    }

    static void logBackgroundColor(Integer integer) {
        Logger.d(TAG, String.format("set background_color: %d", integer));
    }

    /**
     * Stores the throwable after casting it. A throwable of any other type throws
     * ClassCastException here, so only wrapped OnErrorNotImplementedException errors can be
     * stored.
     */
    static void onError(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean hasOrientation(Map<String, Object> map) {
        return map.containsKey("orientation");
    }

    /**
     * Case-sensitive match: "portrait" gives 7, any other string gives 6, and a null string throws
     * NullPointerException.
     */
    static Integer orientationFromName(String s) {
        return s.equals("portrait") ? 7 : 6;
    }

    static void applyOrientation(CPVOptions options, Integer orientation) {
        options.setOrientation(orientation);
    }

    static Observable<Integer> orientationParseError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: orientation parse error", throwable));
    }

    static void logOrientation(Integer integer) {
        Logger.d(TAG, String.format("set orientation: %d", integer));
    }

    /**
     * Same store-with-cast as onError, for the orientation step.
     */
    static void recordOrientationError(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean hasDurationTimeToClose(Map<String, Object> map) {
        return map.containsKey("duration_time_to_close");
    }

    /**
     * Unboxing cast: an Integer value of 5 returns 5. A Long or Double throws ClassCastException,
     * and a missing key or null value throws NullPointerException.
     */
    static Integer readDurationTimeToClose(Map<String, Object> map) {
        return (int) map.get("duration_time_to_close");
    }

    static void applyDurationTimeToClose(CPVOptions options, Integer duration) {
        options.setDurationTimeToClose(duration);
    }

    /**
     * Wraps the cause under the duration_time_to_close message so it matches the error the chain
     * records.
     */
    static Observable<Integer> durationTimeToCloseParseError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: duration_time_to_close parse error", throwable));
    }

    static void logDurationTimeToClose(Integer integer) {
        Logger.d(TAG, String.format("set duration_time_to_close: %d", integer));
    }

    static void recordDurationTimeToCloseError(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean hasAdOptions(Map<String, Object> map) {
        return map.containsKey("ad_options");
    }

    /**
     * Unchecked cast that fails only when the value is not a Map. Entry types are not checked
     * until something reads them.
     */
    static Map<String, Object> readAdOptions(Map<String, Object> map) {
        return (Map<String, Object>) map.get("ad_options");
    }

    /**
     * Unlike the chain, this method has no empty-map fallback: a null map goes straight to the
     * constructor.
     */
    static CPVAdOptions buildAdOptions(Map<String, Object> map) {
        return new CPVAdOptions(map);
    }

    static void applyAdOptions(CPVOptions options, CPVAdOptions cpvOptions) {
        options.setCpvAdOptions(cpvOptions);
    }

    /**
     * Uses the message "options parse error", matching the ad_options chain rather than naming the
     * key.
     */
    static Observable<CPVAdOptions> adOptionsParseError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: options parse error", throwable));
    }

    static void logAdOptions(CPVAdOptions cpvAdOptions) {
        Logger.d(TAG, String.format("set options"));
    }

    static void recordAdOptionsError(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean hasFirstStaticView(Map<String, Object> map) {
        return map.containsKey("first_static_view");
    }

    static Map<String, Object> readFirstStaticView(Map<String, Object> map) {
        return (Map<String, Object>) map.get("first_static_view");
    }

    static CPVFirstStaticViewOptions buildFirstStaticViewOptions(Map<String, Object> map) {
        return new CPVFirstStaticViewOptions(map);
    }

    static void applyFirstStaticViewOptions(CPVOptions options, CPVFirstStaticViewOptions cpvFirstStaticViewOptions) {
        options.setCpvFirstStaticViewOptions(cpvFirstStaticViewOptions);
    }

    static Observable<CPVFirstStaticViewOptions> firstStaticViewParseError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: first_static_view parse error", throwable));
    }

    static void logFirstStaticView(CPVFirstStaticViewOptions cpvFirstStaticViewOptions) {
        Logger.d(TAG, "set first_static_view");
    }

    static void recordFirstStaticViewError(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean hasSecondStaticView(Map<String, Object> map) {
        return map.containsKey("second_static_view");
    }

    static Map<String, Object> readSecondStaticView(Map<String, Object> map) {
        return (Map<String, Object>) map.get("second_static_view");
    }

    /**
     * Takes the parser explicitly so it can read its activity field, mirroring the lambda in the
     * second_static_view chain.
     */
    static CPVSecondStaticViewOptions buildSecondStaticViewOptions(CPVRequestParametersParser parser, Map<String, Object> map) {
        return new CPVSecondStaticViewOptions(map, parser.activity);
    }

    static void applySecondStaticViewOptions(CPVOptions options, CPVSecondStaticViewOptions cpvSecondStaticViewOptions) {
        options.setCpvSecondStaticViewOptions(cpvSecondStaticViewOptions);
    }

    static Observable<CPVSecondStaticViewOptions> secondStaticViewParseError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: second_static_view parse error", throwable));
    }

    static void logSecondStaticView(CPVSecondStaticViewOptions cpvSecondStaticViewOptions) {
        Logger.d(TAG, "set second_static_view");
    }

    static void recordSecondStaticViewError(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean hasCrossOptions(Map<String, Object> map) {
        return map.containsKey("cross_options");
    }

    static Map<String, Object> readCrossOptions(Map<String, Object> map) {
        return (Map<String, Object>) map.get("cross_options");
    }

    /**
     * As in buildSecondStaticViewOptions, the parser supplies the activity for CPVCrossOptions.
     */
    static CPVCrossOptions buildCrossOptions(CPVRequestParametersParser parser, Map<String, Object> map) {
        return new CPVCrossOptions(map, parser.activity);
    }

    static void applyCrossOptions(CPVOptions options, CPVCrossOptions cpvCrossOptions) {
        options.setCpvCrossOptions(cpvCrossOptions);
    }

    static Observable<CPVCrossOptions> crossOptionsParseError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: cross_options parse error", throwable));
    }

    static void logCrossOptions(CPVCrossOptions cpvCrossOptions) {
        Logger.d(TAG, "set cross_options");
    }

    static void recordCrossOptionsError(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean hasTimerOptions(Map<String, Object> map) {
        return map.containsKey("timer_options");
    }

    static Map<String, Object> readTimerOptions(Map<String, Object> map) {
        return (Map<String, Object>) map.get("timer_options");
    }

    /**
     * Builds timer options from the map alone, with no empty-map fallback as in the chain.
     */
    static CPVTimerOptions buildTimerOptions(Map<String, Object> map) {
        return new CPVTimerOptions(map);
    }

    static void applyTimerOptions(CPVOptions options, CPVTimerOptions cpvTimerOptions) {
        options.setCpvTimerOptions(cpvTimerOptions);
    }

    static Observable<CPVTimerOptions> timerOptionsParseError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: timer_options parse error", throwable));
    }

    static void logTimerOptions(CPVTimerOptions cpvTimerOptions) {
        Logger.d(TAG, "set timer_options");
    }

    static void recordTimerOptionsError(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean hasVideoOptions(Map<String, Object> map) {
        return map.containsKey("video_options");
    }

    static Map<String, Object> readVideoOptions(Map<String, Object> map) {
        return (Map<String, Object>) map.get("video_options");
    }

    /**
     * No not-found check happens here. A null map from readVideoOptions on a missing key is passed
     * straight to the constructor.
     */
    static CPVVideoOptions buildVideoOptions(Map<String, Object> map) {
        return new CPVVideoOptions(map);
    }

    static void applyVideoOptions(CPVOptions options, CPVVideoOptions cpvVideoOptions) {
        options.setCpvVideoOptions(cpvVideoOptions);
    }

    static Observable<CPVVideoOptions> videoOptionsParseError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: video_options parse error", throwable));
    }

    static void logVideoOptions(CPVVideoOptions cpvVideoOptions) {
        Logger.d(TAG, "set video_options");
    }

    static void recordVideoOptionsError(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean hasVolumeOptions(Map<String, Object> map) {
        return map.containsKey("volume_options");
    }

    static Map<String, Object> readVolumeOptions(Map<String, Object> map) {
        return (Map<String, Object>) map.get("volume_options");
    }

    /**
     * The parser supplies the activity, as in the volume_options chain.
     */
    static CPVVolumeOptions buildVolumeOptions(CPVRequestParametersParser parser, Map<String, Object> map) {
        return new CPVVolumeOptions(map, parser.activity);
    }

    static void applyVolumeOptions(CPVOptions options, CPVVolumeOptions cpvVolumeOptions) {
        options.setCpvVolumeOptions(cpvVolumeOptions);
    }

    static Observable<CPVVolumeOptions> volumeOptionsParseError(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: volume_options parse error", throwable));
    }

    static void logVolumeOptions(CPVVolumeOptions cpvVolumeOptions) {
        Logger.d(TAG, "set volume_options");
    }

    static void recordVolumeOptionsError(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean hasTouchOptions(Map<String, Object> map) {
        return map.containsKey("touch_options");
    }

    static Map<String, Object> readTouchOptions(Map<String, Object> map) {
        return (Map<String, Object>) map.get("touch_options");
    }

    /**
     * Returns a fresh CPVOptions with only touch options set; every other field stays at the
     * CPVOptions default. optionsWithDictionary, by contrast, fills all keys into one object.
     */
    static CPVOptions optionsWithTouchOptions(Map<String, Object> map) {
        CPVOptions options = new CPVOptions();
        options.setCpvTouchOptions(new CPVTouchOptions(map));
        return options;
    }

    /**
     * Ignores the throwable and returns a new default CPVOptions, so the cause of the failure is
     * not kept.
     */
    static CPVOptions fallbackOptions(Throwable throwable) {
        return new CPVOptions();
    }

    static void applyTouchOptions(CPVOptions options, CPVTouchOptions cpvTouchOptions) {
        options.setCpvTouchOptions(cpvTouchOptions);
    }

    static void logTouchOptions(CPVTouchOptions cpvTouchOptions) {
        Logger.d(TAG, "set touch_options");
    }

    /**
     * Same store-with-cast as the other record helpers. A throwable that is not an
     * OnErrorNotImplementedException throws ClassCastException here.
     */
    static void optionsParserDidFail(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }
}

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
 * Builds a CPVOptions from a request dictionary by running one Rx chain per key, each filling its
 * part of the result as a side effect.
 */
public class CPVRequestParametersParser {

    private static final String     TAG = "eco-cpv-rpparser";
    
    /**
     * Passed to the second static view, cross, and volume option constructors.
     */
    private Activity                activity;

    /**
     * Holds the last error recorded by any chain of the current call; each call clears it first.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    public CPVRequestParametersParser(Activity activity) {
        this.activity = activity;
    }
    
    /**
     * The Disposable returned by each subscribe is discarded.
     */
    @SuppressLint("CheckResult")
    public Observable<CPVOptions> optionsWithDictionary(Map<String, Object> dictionary) {

        // Each chain fills this object in doOnNext, before the final check and return.
        CPVOptions options = new CPVOptions();
        onErrorNotImplementedException = null;

        // Every chain below subscribes to this same observable separately.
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
                    // Reached with the parsed color, or 0 (fully transparent) when
                    // background_color is absent. A malformed color string goes to the error
                    // branch instead.
                    Logger.d(TAG, String.format("set background_color: %d", integer));
                }, throwable -> {
                    // The cast holds because onErrorResumeNext wraps every upstream error in
                    // OnErrorNotImplementedException.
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
                    // "portrait" gives 7, any other string gives 6, and an absent key gives 7. A
                    // null or non-String value fails the chain.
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
                    // The value must be a boxed Integer: a Long or Double fails the cast and
                    // reaches the error branch. An absent key gives 0.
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
                    // An absent ad_options still builds CPVAdOptions from an empty map, so this
                    // key never reports "not found".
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
                    // An absent first_static_view is built from an empty map rather than failing.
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
                    // An absent second_static_view is built from an empty map plus the activity.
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
                    // Optional: an absent cross_options gives options built from an empty map.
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
                    // Optional: an absent timer_options gives options built from an empty map.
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
                    // video_options has no default, so an absent key ends in the "video_options
                    // not found" error.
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
                    // Optional: an absent volume_options gives options built from an empty map
                    // plus the activity.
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
                    // Like video_options, an absent touch_options ends in a "not found" error
                    // rather than a default.
                    Logger.d(TAG, "set touch_options");
                }, throwable -> {
                    onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                });

        // Only errors delivered before this point are thrown, and if several chains fail, only the
        // last one is. The failure reaches the caller as a thrown exception, not as an Observable
        // error.
        if (onErrorNotImplementedException != null) {
            throw onErrorNotImplementedException;
        }

        // Emits the filled options as a single item.
        return Observable.just(options);
    }

    static String _lambda$optionsWithDictionary$1(Map<String, Object> map) {
        return (String) map.get("background_color");
    }

    static String _lambda$optionsWithDictionary$2(String string) {
        return com.obrinex.utils.Color.rgbaToArgb(string);
    }

    static Integer _lambda$optionsWithDictionary$3(String string) {
        return Color.parseColor(string);
    }

    static void _lambda$optionsWithDictionary$4(CPVOptions options, Integer color) {
        options.setBackgroundColor(color);
    }

    static Observable<Integer> _lambda$optionsWithDictionary$5(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: background_color parse error", throwable));
    }

    static void _lambda$optionsWithDictionary$6(Integer integer) {
        Logger.d(TAG, String.format("set background_color: %d", integer));
    }

    static void onError(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean isMapFormatValid(Map<String, Object> map) {
        return map.containsKey("orientation");
    }

    static Integer _lambda$optionsWithDictionary$10(String s) {
        return s.equals("portrait") ? 7 : 6;
    }

    static void _lambda$optionsWithDictionary$11(CPVOptions options, Integer orientation) {
        options.setOrientation(orientation);
    }

    static Observable<Integer> _lambda$optionsWithDictionary$12(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: orientation parse error", throwable));
    }

    static void _lambda$optionsWithDictionary$13(Integer integer) {
        Logger.d(TAG, String.format("set orientation: %d", integer));
    }

    static void _lambda$optionsWithDictionary$14(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean _lambda$optionsWithDictionary$15(Map<String, Object> map) {
        return map.containsKey("duration_time_to_close");
    }

    static Integer _lambda$optionsWithDictionary$16(Map<String, Object> map) {
        return (int) map.get("duration_time_to_close");
    }

    static void _lambda$optionsWithDictionary$17(CPVOptions options, Integer duration) {
        options.setDurationTimeToClose(duration);
    }

    static Observable<Integer> _lambda$optionsWithDictionary$18(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: duration_time_to_close parse error", throwable));
    }

    static void _lambda$optionsWithDictionary$19(Integer integer) {
        Logger.d(TAG, String.format("set duration_time_to_close: %d", integer));
    }

    static void _lambda$optionsWithDictionary$20(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean _lambda$optionsWithDictionary$21(Map<String, Object> map) {
        return map.containsKey("ad_options");
    }

    static Map<String, Object> _lambda$optionsWithDictionary$22(Map<String, Object> map) {
        return (Map<String, Object>) map.get("ad_options");
    }

    static CPVAdOptions _lambda$optionsWithDictionary$23(Map<String, Object> map) {
        return new CPVAdOptions(map);
    }

    static void _lambda$optionsWithDictionary$24(CPVOptions options, CPVAdOptions cpvOptions) {
        options.setCpvAdOptions(cpvOptions);
    }

    static Observable<CPVAdOptions> _lambda$optionsWithDictionary$25(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: options parse error", throwable));
    }

    static void _lambda$optionsWithDictionary$26(CPVAdOptions cpvAdOptions) {
        Logger.d(TAG, String.format("set options"));
    }

    static void _lambda$optionsWithDictionary$27(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean _lambda$optionsWithDictionary$28(Map<String, Object> map) {
        return map.containsKey("first_static_view");
    }

    static Map<String, Object> _lambda$optionsWithDictionary$29(Map<String, Object> map) {
        return (Map<String, Object>) map.get("first_static_view");
    }

    static CPVFirstStaticViewOptions _lambda$optionsWithDictionary$30(Map<String, Object> map) {
        return new CPVFirstStaticViewOptions(map);
    }

    static void _lambda$optionsWithDictionary$31(CPVOptions options, CPVFirstStaticViewOptions cpvFirstStaticViewOptions) {
        options.setCpvFirstStaticViewOptions(cpvFirstStaticViewOptions);
    }

    static Observable<CPVFirstStaticViewOptions> _lambda$optionsWithDictionary$32(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: first_static_view parse error", throwable));
    }

    static void _lambda$optionsWithDictionary$33(CPVFirstStaticViewOptions cpvFirstStaticViewOptions) {
        Logger.d(TAG, "set first_static_view");
    }

    static void _lambda$optionsWithDictionary$34(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean _lambda$optionsWithDictionary$35(Map<String, Object> map) {
        return map.containsKey("second_static_view");
    }

    static Map<String, Object> _lambda$optionsWithDictionary$36(Map<String, Object> map) {
        return (Map<String, Object>) map.get("second_static_view");
    }

    static CPVSecondStaticViewOptions _lambda$optionsWithDictionary$37(CPVRequestParametersParser parser, Map<String, Object> map) {
        return new CPVSecondStaticViewOptions(map, parser.activity);
    }

    static void _lambda$optionsWithDictionary$38(CPVOptions options, CPVSecondStaticViewOptions cpvSecondStaticViewOptions) {
        options.setCpvSecondStaticViewOptions(cpvSecondStaticViewOptions);
    }

    static Observable<CPVSecondStaticViewOptions> _lambda$optionsWithDictionary$39(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: second_static_view parse error", throwable));
    }

    static void _lambda$optionsWithDictionary$40(CPVSecondStaticViewOptions cpvSecondStaticViewOptions) {
        Logger.d(TAG, "set second_static_view");
    }

    static void _lambda$optionsWithDictionary$41(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean _lambda$optionsWithDictionary$42(Map<String, Object> map) {
        return map.containsKey("cross_options");
    }

    static Map<String, Object> _lambda$optionsWithDictionary$43(Map<String, Object> map) {
        return (Map<String, Object>) map.get("cross_options");
    }

    static CPVCrossOptions _lambda$optionsWithDictionary$44(CPVRequestParametersParser parser, Map<String, Object> map) {
        return new CPVCrossOptions(map, parser.activity);
    }

    static void _lambda$optionsWithDictionary$45(CPVOptions options, CPVCrossOptions cpvCrossOptions) {
        options.setCpvCrossOptions(cpvCrossOptions);
    }

    static Observable<CPVCrossOptions> _lambda$optionsWithDictionary$46(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: cross_options parse error", throwable));
    }

    static void _lambda$optionsWithDictionary$47(CPVCrossOptions cpvCrossOptions) {
        Logger.d(TAG, "set cross_options");
    }

    static void _lambda$optionsWithDictionary$48(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean _lambda$optionsWithDictionary$49(Map<String, Object> map) {
        return map.containsKey("timer_options");
    }

    static Map<String, Object> _lambda$optionsWithDictionary$50(Map<String, Object> map) {
        return (Map<String, Object>) map.get("timer_options");
    }

    static CPVTimerOptions _lambda$optionsWithDictionary$51(Map<String, Object> map) {
        return new CPVTimerOptions(map);
    }

    static void _lambda$optionsWithDictionary$52(CPVOptions options, CPVTimerOptions cpvTimerOptions) {
        options.setCpvTimerOptions(cpvTimerOptions);
    }

    static Observable<CPVTimerOptions> _lambda$optionsWithDictionary$53(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: timer_options parse error", throwable));
    }

    static void _lambda$optionsWithDictionary$54(CPVTimerOptions cpvTimerOptions) {
        Logger.d(TAG, "set timer_options");
    }

    static void _lambda$optionsWithDictionary$55(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean _lambda$optionsWithDictionary$56(Map<String, Object> map) {
        return map.containsKey("video_options");
    }

    static Map<String, Object> _lambda$optionsWithDictionary$57(Map<String, Object> map) {
        return (Map<String, Object>) map.get("video_options");
    }

    static CPVVideoOptions _lambda$optionsWithDictionary$58(Map<String, Object> map) {
        return new CPVVideoOptions(map);
    }

    static void _lambda$optionsWithDictionary$59(CPVOptions options, CPVVideoOptions cpvVideoOptions) {
        options.setCpvVideoOptions(cpvVideoOptions);
    }

    static Observable<CPVVideoOptions> _lambda$optionsWithDictionary$60(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: video_options parse error", throwable));
    }

    static void _lambda$optionsWithDictionary$61(CPVVideoOptions cpvVideoOptions) {
        Logger.d(TAG, "set video_options");
    }

    static void _lambda$optionsWithDictionary$62(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean _lambda$optionsWithDictionary$63(Map<String, Object> map) {
        return map.containsKey("volume_options");
    }

    static Map<String, Object> _lambda$optionsWithDictionary$64(Map<String, Object> map) {
        return (Map<String, Object>) map.get("volume_options");
    }

    static CPVVolumeOptions _lambda$optionsWithDictionary$65(CPVRequestParametersParser parser, Map<String, Object> map) {
        return new CPVVolumeOptions(map, parser.activity);
    }

    static void _lambda$optionsWithDictionary$66(CPVOptions options, CPVVolumeOptions cpvVolumeOptions) {
        options.setCpvVolumeOptions(cpvVolumeOptions);
    }

    static Observable<CPVVolumeOptions> _lambda$optionsWithDictionary$67(Throwable throwable) {
        return Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: volume_options parse error", throwable));
    }

    static void _lambda$optionsWithDictionary$68(CPVVolumeOptions cpvVolumeOptions) {
        Logger.d(TAG, "set volume_options");
    }

    static void _lambda$optionsWithDictionary$69(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }

    static boolean _lambda$optionsWithDictionary$70(Map<String, Object> map) {
        return map.containsKey("touch_options");
    }

    static Map<String, Object> _lambda$optionsWithDictionary$71(Map<String, Object> map) {
        return (Map<String, Object>) map.get("touch_options");
    }

    static CPVOptions optionsWithFormattedDictionary(Map<String, Object> map) {
        CPVOptions options = new CPVOptions();
        options.setCpvTouchOptions(new CPVTouchOptions(map));
        return options;
    }

    static CPVOptions onSuccessFallback(Throwable throwable) {
        return new CPVOptions();
    }

    static void applyTouchRequirement(CPVOptions options, CPVTouchOptions cpvTouchOptions) {
        options.setCpvTouchOptions(cpvTouchOptions);
    }

    static void configureTouchOptions(CPVTouchOptions cpvTouchOptions) {
        Logger.d(TAG, "set touch_options");
    }

    static void optionsParserDidFail(CPVRequestParametersParser parser, Throwable throwable) {
        parser.onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
    }
}

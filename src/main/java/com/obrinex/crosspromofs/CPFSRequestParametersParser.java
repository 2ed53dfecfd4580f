/*
 * Turns a loosely typed configuration map into one CPFSOptions object. It runs a separate Rx chain
 * for each top-level key: the chain reads the key, converts it, falls back to a default when the
 * key is missing, and stores the result through a setter on the shared options object. A failure
 * in any chain is wrapped in an OnErrorNotImplementedException that names the key, and it is
 * parked in a field instead of propagating. The method checks that field at three points and
 * rethrows it, so the caller gets either a thrown exception or an Observable that emits the filled
 * options. The Activity given to the constructor is passed only to the cross-options parser.
 */
package com.obrinex.crosspromofs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import com.obrinex.crosspromofs.options.CPFSAdOptions;
import com.obrinex.crosspromofs.options.CPFSCrossOptions;
import com.obrinex.crosspromofs.options.CPFSDeviceOptions;
import com.obrinex.crosspromofs.options.CPFSOfferOptions;
import com.obrinex.crosspromofs.options.CPFSOptions;
import com.obrinex.crosspromofs.options.CPFSPreferenceExtras;
import com.obrinex.crosspromofs.options.CPFSPurchaseExtras;
import com.obrinex.crosspromofs.options.CPFSPurchaseOptions;
import com.obrinex.crosspromofs.options.CPFSTimerOptions;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.HashMap;
import java.util.Map;

public class CPFSRequestParametersParser {

    private static final String TAG = "eco-cpv-rpparser";

    private Activity activity;
    /**
     * Holds the most recent chain failure and starts as null. Each error consumer overwrites it,
     * so if several keys fail before a check, the exception from the last failing chain is the one
     * thrown.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    public CPFSRequestParametersParser(Activity activity) {
        this.activity = activity;
    }

    /**
     * Subscribes each chain in turn and discards the Disposables that subscribe returns, which is
     * what the CheckResult suppression covers. Parse errors come out as an exception thrown from
     * this method, not through the returned Observable, provided the chains have finished by the
     * time a check runs.
     */
    @SuppressLint("CheckResult")
    public Observable<CPFSOptions> optionsWithDictionary(Map<String, Object> dictionary) {

        // Shared target for every chain's doOnNext and returned unchanged at the end. Because each
        // block supplies a default, every setter is called even when its key is absent.
        CPFSOptions opts = new CPFSOptions();
        // Each block below subscribes to this same Observable separately.
        final Observable<Map<String, Object>> obDict = RxUtils.parseMapFromMap(dictionary);

        //(1) Parse background
        {
            // A missing key leaves the chain empty, and defaultIfEmpty supplies argb(0,0,0,0),
            // which is 0 (fully transparent), so setBackgroundColor still runs. A value that is
            // not a String fails the cast, and a string that Color.parseColor cannot read throws
            // IllegalArgumentException; both reach the error consumer.
            obDict
                    .filter(d -> {
                        return d.containsKey("background_color");
                    })
                    .map(d -> {
                        return (String) d.get("background_color");
                    })
                    .map(com.obrinex.utils.Color::rgbaToArgb) //convert css/js rgba to android argb
                    .map(Color::parseColor)
                    .defaultIfEmpty(android.graphics.Color.argb(0, 0, 0, 0))
                    .doOnNext(opts::setBackgroundColor)
                    .onErrorResumeNext((Throwable th) -> Observable.error(new OnErrorNotImplementedException("\nCPFSRequestParametersParser: background_color parse error", th)))
                    .subscribe(
                            r -> Logger.d(TAG, String.format("set background_color: %d", r)),
                            th -> onErrorNotImplementedException = (OnErrorNotImplementedException) th);
        }

        {
            obDict
                    .filter(d -> {
                        return d.containsKey("orientation");
                    })
                    .map(d -> {
                        return (String) d.get("orientation");
                    })
                    .map(r -> {
                        // Only the exact string "portrait" selects
                        // SCREEN_ORIENTATION_SENSOR_PORTRAIT. "Portrait", "landscape" or any other
                        // string maps to SCREEN_ORIENTATION_SENSOR_LANDSCAPE, while an absent key
                        // gives portrait through defaultIfEmpty. A key that is present with a null
                        // value makes r.equals throw NullPointerException, which takes the error
                        // path.
                        if (r.equals("portrait")) {
                            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
                        } else {
                            return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
                        }
                    })
                    .defaultIfEmpty(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                    .doOnNext(opts::setOrientation)
                    .onErrorResumeNext((Throwable th) -> Observable.error(new OnErrorNotImplementedException("\nCPFSRequestParametersParser: orientation parse error", th)))
                    .subscribe(
                            r -> Logger.d(TAG, String.format("set orientation: %d", r)),
                            th -> onErrorNotImplementedException = (OnErrorNotImplementedException) th);
        }

        {
            // Unlike the other option blocks, this constructor also receives the Activity. An
            // absent key is replaced by an empty HashMap, so CPFSCrossOptions is always
            // constructed and its own defaults decide the result.
            obDict
                    .filter(d -> {
                        return d.containsKey("cross_options");
                    })
                    .map(d -> {
                        // The cast checks only that the value is a Map, so a non-map value throws
                        // ClassCastException here. The generic key and value types are not
                        // verified, so wrong entries inside the map fail only when the options
                        // constructor reads them.
                        return (Map<String, Object>) d.get("cross_options");
                    })
                    .defaultIfEmpty(new HashMap<>())
                    .map(dict -> new CPFSCrossOptions(dict, activity))
                    .doOnNext(opts::setCpfsCrossOptions)
                    .onErrorResumeNext((Throwable th) -> Observable.error(new OnErrorNotImplementedException("\nCPFSRequestParametersParser: cross_options parse error", th)))
                    .subscribe(
                            r -> Logger.d(TAG, String.format("set cross_options")),
                            th -> onErrorNotImplementedException = (OnErrorNotImplementedException) th);
        }

        {
            // Follows the same pattern as cross_options but without the Activity: an absent key
            // gives an empty map, and new CPFSTimerOptions is built from it.
            obDict
                    .filter(d -> {
                        return d.containsKey("timer_options");
                    })
                    .map(d -> {
                        return (Map<String, Object>) d.get("timer_options");
                    })
                    .defaultIfEmpty(new HashMap<>())
                    .map(CPFSTimerOptions::new)
                    .doOnNext(opts::setCpfsTimerOptions)
                    .onErrorResumeNext((Throwable th) -> Observable.error(new OnErrorNotImplementedException(String.format("\nCPFSRequestParametersParser: %s parse error", "timer_options"), th)))
                    .subscribe(
                            r -> Logger.d(TAG, String.format("set timer_options")),
                            th -> onErrorNotImplementedException = (OnErrorNotImplementedException) th);
        }


        {
            obDict
                    .filter(d -> {
                        return d.containsKey("offer_options");
                    })
                    .map(d -> {
                        return (Map<String, Object>) d.get("offer_options");
                    })
                    .defaultIfEmpty(new HashMap<>())
                    .map(CPFSOfferOptions::new)
                    .doOnNext(opts::setCpfsOfferOptions)
                    .onErrorResumeNext((Throwable th) -> Observable.error(new OnErrorNotImplementedException(String.format("\nCPFSRequestParametersParser: %s parse error", "offer_options"), th)))
                    .subscribe(
                            r -> Logger.d(TAG, String.format("set offer_options")),
                            th -> onErrorNotImplementedException = (OnErrorNotImplementedException) th);
        }

        {
            // The error message and log line here say "adoptions" rather than the key
            // "ad_options", so search logs for that spelling.
            obDict
                    .filter(d -> {
                        return d.containsKey("ad_options");
                    })
                    .map(d -> {
                        return (Map<String, Object>) d.get("ad_options");
                    })
                    .defaultIfEmpty(new HashMap<>())
                    .map(CPFSAdOptions::new)
                    .doOnNext(opts::setCpfsAdOptions)
                    .onErrorResumeNext((Throwable th) -> Observable.error(new OnErrorNotImplementedException("\nCPFSRequestParametersParser: adoptions parse error", th)))
                    .subscribe(
                            r -> Logger.d(TAG, String.format("set adoptions")),
                            th -> onErrorNotImplementedException = (OnErrorNotImplementedException) th);
        }

        {
            obDict
                    .filter(d -> {
                        return d.containsKey("purchase_options");
                    })
                    .map(d -> {
                        return (Map<String, Object>) d.get("purchase_options");
                    })
                    .defaultIfEmpty(new HashMap<>())
                    .map(CPFSPurchaseOptions::new)
                    .doOnNext(opts::setCpfsPurchaseOptions)
                    .onErrorResumeNext((Throwable th) -> Observable.error(new OnErrorNotImplementedException(String.format("\nCPFSRequestParametersParser: %s parse error", "purchase_options"), th)))
                    .subscribe(
                            r -> Logger.d(TAG, String.format("set purchase_options")),
                            th -> onErrorNotImplementedException = (OnErrorNotImplementedException) th);
        }

        // First check. It sees only errors stored by the blocks above, from background_color
        // through purchase_options. A failure in an early block does not stop the later blocks
        // before this point from running and setting their values first.
        if (onErrorNotImplementedException != null) {
            throw onErrorNotImplementedException;
        }

        {
            // The device, purchase-extra and preference-extra blocks run only if none of the
            // earlier blocks stored an error, because the check above throws before reaching them.
            obDict
                    .filter(d -> {
                        return d.containsKey("device_options");
                    })
                    .map(d -> {
                        return (Map<String, Object>) d.get("device_options");
                    })
                    .defaultIfEmpty(new HashMap<>())
                    .map(CPFSDeviceOptions::new)
                    .doOnNext(opts::setCpfsDeviceOptions)
                    .onErrorResumeNext((Throwable th) -> Observable.error(new OnErrorNotImplementedException(String.format("\nCPFSRequestParametersParser: %s parse error", "device_options"), th)))
                    .subscribe(
                            r -> Logger.d(TAG, String.format("set device_options")),
                            th -> onErrorNotImplementedException = (OnErrorNotImplementedException) th);
        }

        {
            obDict
                    .filter(d -> {
                        return d.containsKey("purchase_extra_options");
                    })
                    .map(d -> {
                        return (Map<String, Object>) d.get("purchase_extra_options");
                    })
                    .defaultIfEmpty(new HashMap<>())
                    .map(CPFSPurchaseExtras::new)
                    .doOnNext(opts::setCpfsPurchaseExtras)
                    .onErrorResumeNext((Throwable th) -> Observable.error(new OnErrorNotImplementedException(String.format("\nCPFSRequestParametersParser: %s parse error", "purchase_extra_options"), th)))
                    .subscribe(
                            r -> Logger.d(TAG, String.format("set purchase_extra_options")),
                            th -> onErrorNotImplementedException = (OnErrorNotImplementedException) th);
        }

        // Second check, covering the device_options and purchase_extra_options blocks. An error
        // from before the first check cannot still be waiting here, since that check would already
        // have thrown it.
        if (onErrorNotImplementedException != null) {
            throw onErrorNotImplementedException;
        }

        {
            obDict
                    .filter(d -> {
                        return d.containsKey("preference_extra_options");
                    })
                    .map(d -> {
                        return (Map<String, Object>) d.get("preference_extra_options");
                    })
                    .defaultIfEmpty(new HashMap<>())
                    .map(CPFSPreferenceExtras::new)
                    .doOnNext(opts::setCpfsPreferenceExtras)
                    .onErrorResumeNext((Throwable th) -> Observable.error(new OnErrorNotImplementedException(String.format("\nCPFSRequestParametersParser: %s parse error", "preference_extra_options"), th)))
                    .subscribe(
                            r -> Logger.d(TAG, String.format("set preference_extra_options")),
                            th -> onErrorNotImplementedException = (OnErrorNotImplementedException) th);
        }

        // Final check, covering the preference_extra_options block.
        if (onErrorNotImplementedException != null) {
            throw onErrorNotImplementedException;
        }

        // Reached only when no error was stored. Emits the one options object, whose setters have
        // all been applied if the chains above ran during their subscribe calls.
        return Observable.just(opts);
    }
}

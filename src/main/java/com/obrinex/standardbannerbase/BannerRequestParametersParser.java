/*
 * Turns a configuration map into a BannerOptions. A shared source observable from
 * RxUtils.parseMapFromMap feeds seven independent pipelines, one per key. Each pipeline either
 * converts its key's value or falls back to a default, then stores the result on the same options
 * object. Any pipeline failure is wrapped and stored in an instance field, which is checked and
 * thrown after every pipeline has been subscribed. That check sees only errors delivered during
 * those subscribe calls.
 */
package com.obrinex.standardbannerbase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.standardbannerbase.options.BannerAdOptions;
import com.obrinex.standardbannerbase.options.BannerCrossOptions;
import com.obrinex.standardbannerbase.options.BannerDeviceOptions;
import com.obrinex.standardbannerbase.options.BannerOptions;
import com.obrinex.standardbannerbase.options.BannerViewOptions;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.HashMap;
import java.util.Map;

public class BannerRequestParametersParser {

  /**
   * Used only when building BannerCrossOptions from cross_options.
   */
  private Activity activity;
  private final static String TAG = "eco-standard-base-rpparser";

  public BannerRequestParametersParser(Activity activity) {
    this.activity = activity;
  }

  /**
   * Holds the wrapped error from the latest failing pipeline. Each failure overwrites it, so when
   * several keys fail, only the last one is thrown.
   */
  private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

  /**
   * The Disposables returned by each subscribe are discarded, hence the lint suppression.
   */
  @SuppressLint("CheckResult")
  public Observable<BannerOptions> optionsWithDictionary (Map<String, Object> dictionary) {

    // Filled in place by every pipeline's doOnNext, so each pipeline adds its field to this one
    // object.
    BannerOptions options = new BannerOptions();
    // An error from an earlier call is not this dictionary's.
    onErrorNotImplementedException = null;

    Observable<Map<String,Object>> observable = RxUtils.parseMapFromMap(dictionary);

    // When the key is missing, filter drops the map and defaultIfEmpty emits Color.argb(0,0,0,0),
    // which is 0, a fully transparent colour. A present value must be a String; it goes through
    // rgbaToArgb and then parseColor. A string parseColor cannot read throws
    // IllegalArgumentException, which becomes the stored error.
    observable.filter(filtermap -> filtermap.containsKey("background_color"))
      .map(map -> (String) map.get("background_color"))
      .map(rgbastring -> com.obrinex.utils.Color.rgbaToArgb(rgbastring))
      .map(argbstring -> Color.parseColor(argbstring))
      .defaultIfEmpty(Color.argb(0,0,0,0))
      .doOnNext(color -> options.setBackgroundColor(color))
      .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: background_color parse error", throwable)))
      .subscribe(color -> Logger.d(TAG, String.format("set background_color: %d", color)), throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

    // A missing key gives 60. A value that is not an Integer fails the cast with
    // ClassCastException, and a null value makes RxJava reject the null map result. Both end up as
    // the stored error.
    observable.filter(filtermap -> filtermap.containsKey("banners_ads_start"))
      .map(map -> (Integer) map.get("banners_ads_start"))
      .defaultIfEmpty(60)
      .doOnNext(integer -> options.setBannersAdsStart(integer))
      .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: banners_ads_start parse error", throwable)))
      .subscribe(value -> Logger.d(TAG, String.format("set banners_ads_start: %d", value)), throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

    // Same pattern as banners_ads_start, with a default of 15.
    observable.filter(filtermap -> filtermap.containsKey("banner_refresh_interval"))
      .map(map -> (Integer) map.get("banner_refresh_interval"))
      .defaultIfEmpty(15)
      .doOnNext(integer -> options.setBannerRefreshInterval(integer))
      .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: banner_refresh_interval parse error", throwable)))
      .subscribe(value -> Logger.d(TAG, String.format("set banner_refresh_interval: %d", value)), throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

    // An absent key still builds a BannerCrossOptions from an empty map, so the options object
    // gets one unless construction throws.
    observable.filter(filtermap -> filtermap.containsKey("cross_options"))
      .map(map -> (Map<String,Object>) map.get("cross_options"))
      .defaultIfEmpty(new HashMap<>())
      .map(map -> new BannerCrossOptions(map, this.activity))
      .doOnNext(bannerCrossOptions -> options.setBannerCrossOptions(bannerCrossOptions))
      .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: cross_options parse error", throwable)))
      .subscribe(bannerCrossOptions -> Logger.d(TAG, String.format("set cross_options")), throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

    // As with cross_options, a missing view_options becomes an empty map before construction.
    observable.filter(filtermap -> filtermap.containsKey("view_options"))
      .map(map -> (Map<String,Object>) map.get("view_options"))
      .defaultIfEmpty(new HashMap<>())
      .map(map -> new BannerViewOptions(map))
      .doOnNext(bannerViewOptions -> options.setBannerViewOptions(bannerViewOptions))
      .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVRequestParametersParser: view_options parse error", throwable)))
      .subscribe(bannerViewOptions -> Logger.d(TAG, String.format("set view_options")), throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

    observable.filter(filtermap -> filtermap.containsKey("ad_options"))
      .map(map -> (Map<String,Object>) map.get("ad_options"))
      .defaultIfEmpty(new HashMap<>())
      .map(map -> new BannerAdOptions(map))
      .doOnNext(adoptions -> options.setBannerAdOptions(adoptions))
      .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nBannerRequestParametersParser: adoptions parse error", throwable)))
      .subscribe(value -> Logger.d(TAG, String.format("set adoptions")), throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

    // This is the last pipeline, so an error here replaces any earlier one in the field.
    observable.filter(filtermap -> filtermap.containsKey("device_options"))
      .map(map -> (Map<String,Object>) map.get("device_options"))
      .defaultIfEmpty(new HashMap<>())
      .map(map -> new BannerDeviceOptions(map))
      .doOnNext(deviceOptions -> options.setBannerDeviceOptions(deviceOptions))
      .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nBannerRequestParametersParser: device_options parse error", throwable)))
      .subscribe(value -> Logger.d(TAG, String.format("set purchase_options")), throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

    // Thrown directly rather than returned as Observable.error, so callers must catch it around
    // this call, not in their subscriber.
    if (onErrorNotImplementedException != null) {
      throw onErrorNotImplementedException;
    }

    // Wraps the already filled object, so nothing is parsed when the caller subscribes.
    return Observable.just(options);

  }


}

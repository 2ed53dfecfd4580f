/*
 * Builds serializable ad options from a source map by subscribing three separate chains to one
 * parsed observable, each writing its field as a side effect. banner_id and type must be present
 * as strings; adKind is set from the first emitted map alone. The final check sees only failures
 * delivered by the time the three subscribe calls return.
 */
package com.obrinex.crosspromofs.options;

import android.annotation.SuppressLint;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.Serializable;
import java.util.Map;

/**
 * banner_id and type come from the source map; adKind is always "offer". Failures are stored in
 * onErrorNotImplementedException, a later failing chain overwriting an earlier one, and the
 * constructor rethrows it at its end.
 */
public class CPFSAdOptions implements Serializable {
  private transient static final String TAG = "eco-cpfs-options-ad";

  private String adKind;

  private String bannerId;

  private String type;

  /**
   * Transient, so a serialized instance carries only the three strings.
   */
  private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

  @SuppressLint("CheckResult")
  public CPFSAdOptions(Map<String, Object> mapSource) {
    // Each chain below subscribes to this observable on its own.
    Observable<Map<String, Object>> mapObservable = RxUtils.parseMapFromMap(mapSource);

    // A missing key makes the filter drop every map, so switchIfEmpty yields "not found"; a
    // non-String value throws ClassCastException in the cast and a null value makes map fail, both
    // wrapped as "parse error".
    mapObservable
      .filter(map -> map.containsKey("banner_id"))
      .map(map -> (String) map.get("banner_id"))
      .map(bannerId -> {this.bannerId = bannerId; return bannerId;})
      .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPFSAdOptions: banner_id parse error", throwable)))
      .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nCPFSAdOptions: banner_id not found", null)))
      .subscribe(s -> Logger.d(TAG, String.format("player_item: %s", s)), throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable)
    ;

    // take(1) sets "offer" on the first map whatever it holds; with no switchIfEmpty, an empty
    // source leaves adKind null without an error.
    mapObservable
      .take(1)
      .map(map -> {adKind = "offer"; return adKind;})
      .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPFSAdOptions: adKind parse error", throwable)))
      .subscribe(s -> Logger.d(TAG, String.format("adKind: %s", s)), throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable)
    ;

    // Mirrors the banner_id chain for the "type" key.
    mapObservable
      .filter(map -> map.containsKey("type"))
      .map(map -> (String) map.get("type"))
      .map(type -> {this.type = type; return type;})
      .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPFSAdOptions: type parse error", throwable)))
      .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nCPFSAdOptions: type not found", null)))
      .subscribe(s -> Logger.d(TAG, String.format("type: %s", s)), throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable)
    ;

    // OnErrorNotImplementedException is unchecked, so construction aborts here without the
    // constructor declaring a throws clause.
    if (onErrorNotImplementedException != null) throw onErrorNotImplementedException;
  }

  public String getBannerId() {
    return bannerId;
  }

  public String getType() {
    return type;
  }

  public String getAdKind() {
    return adKind;
  }
}

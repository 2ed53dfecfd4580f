/*
 * Reads the banner position from an options map when an instance is built. A missing key falls
 * back to bottom-center, and the value random becomes one of four random corners. The constructor
 * runs this as one Rx chain, stores the result in position for getPosition, and captures any
 * failure in a field so it can be thrown to the caller.
 */
package com.obrinex.standardbannerbase.options;

import android.annotation.SuppressLint;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.Map;
import java.util.Random;

public final class BannerViewOptions {
    private static final transient String TAG = "eco-banner-options-view";

    private String position;
    private int horizontalPosition;
    private int verticalPosition;
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    @SuppressLint("CheckResult")
    public BannerViewOptions(Map<String, Object> bannerViewOptions) {
        // If the value is not a String the cast fails, and a null value is rejected by the map
        // step; both errors are wrapped and thrown from the constructor.
        RxUtils.parseMapFromMap(bannerViewOptions).filter(map -> map.containsKey("position"))
                .map(map -> (String) map.get("position"))
                .defaultIfEmpty("bottom-center")
                .flatMap(this::parsePosition)
                .doOnNext(pos -> position = pos)
                .onErrorResumeNext((Throwable e) -> Observable.error(new OnErrorNotImplementedException("\nBannerCrossOptions: position parse error", e)))
                .subscribe(s -> Logger.d(TAG, String.format("position: %s", s)),
                        exception -> onErrorNotImplementedException = (OnErrorNotImplementedException) exception);

        // The chain runs synchronously, so a parse error is rethrown from the constructor
        if (onErrorNotImplementedException != null) {
            throw onErrorNotImplementedException;
        }
    }

    public String getPosition() {
        return position;
    }

    private Observable<String> parsePosition(String position) {
        return Observable.just(position)
                .map(this::checkAndGetRandomPosition);
    }

    private String checkAndGetRandomPosition(String position) {
        if (!position.equals("random")) {
            return position;
        }
        final Random randomGenerator = new Random();
        // Each nextInt(2) yields 0 or 1, and 1 picks bottom or right, so draws of 1 then 0 give
        // bottom-left.
        final String topOrBottom = randomGenerator.nextInt(2) > 0 ? "bottom" : "top";
        final String rightOrLeft = randomGenerator.nextInt(2) > 0 ? "right" : "left";
        return topOrBottom + "-" + rightOrLeft;
    }

}

package com.obrinex.crosspromofs.offerView;

import android.webkit.JavascriptInterface;

import com.obrinex.sadmanager.base.RxActivity;

import io.reactivex.subjects.PublishSubject;

/**
 * The "Android" object of the offer page. The page calls arrive on a background thread and are
 * handed to the callback on the activity's main thread; a call without an argument passes "".
 */
public class JavaScriptInterface {

    private final RxActivity rxActivity;
    private final OfferCallback callback;

    public JavaScriptInterface(RxActivity rxActivity, OfferCallback callback) {
        this.rxActivity = rxActivity;
        this.callback = callback;
    }

    private void send(PublishSubject<String> subject, String params) {
        rxActivity.runOnUiThread(() -> subject.onNext(params == null ? "" : params));
    }

    @JavascriptInterface
    public void purchase(String params) {
        send(callback.onPurchase(), params);
    }

    @JavascriptInterface
    public void restorePurchases(String params) {
        send(callback.onRestorePurchases(), params);
    }

    @JavascriptInterface
    public void durationTimeToSpecialOfferIsUp(String params) {
        send(callback.onDurationTimeToSpecialOfferIsUp(), params);
    }

    @JavascriptInterface
    public void needClose(String params) {
        send(callback.onNeedClose(), params);
    }

    @JavascriptInterface
    public void bannerSpaceWorked(String params) {
        send(callback.onBannerSpaceWorked(), params);
    }

    @JavascriptInterface
    public void getPreferences(String params) {
        send(callback.onGetPreferences(), params);
    }

    @JavascriptInterface
    public void setPreferences(String params) {
        send(callback.onSetPreferences(), params);
    }
}

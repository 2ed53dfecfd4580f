/*
 * Bridges native code and an offer page shown in a WebView. The constructor enables JavaScript,
 * exposes a JavaScriptInterface to the page as "Android", and installs an OfferWebViewClient,
 * giving both this instance. Values passed to the setters are held in BehaviorSubjects and, after
 * the first onFSFinishLoad emission, sent to the page as javascript: URLs. The accessor methods
 * hand out the PublishSubjects, so any holder of this instance can emit or observe page events.
 * Call setFSOfferPath before start, and note that every pipeline but the onDestroyed one ends when
 * rxActivity.onDestroyed emits.
 */
package com.obrinex.crosspromofs.offerView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.WebView;

import com.obrinex.sadmanager.base.RxActivity;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Subscription results are dropped; each pipeline's lifetime is bounded by
 * takeUntil(rxActivity.onDestroyed) instead.
 */
@SuppressLint("CheckResult")
public class CPFSView implements LoadOfferCallback, OfferCallback {

    /**
     * Tag for the error logging on the purchase, restore and preference pipelines.
     */
    private static final String TAG = "eco-cpfs-player";

    /**
     * Completed when the activity is destroyed, so its subscribers receive onComplete.
     */
    private PublishSubject<Integer> onFSError = PublishSubject.create();
    /**
     * Gates every push into the page; each pipeline uses only its first emission.
     */
    private PublishSubject<Integer> onFSFinishLoad = PublishSubject.create();
    private PublishSubject<Integer> onFSShown = PublishSubject.create();

    /**
     * Publish subjects do not replay, so a subscriber sees only events emitted after it
     * subscribes.
     */
    PublishSubject<String> purchase = PublishSubject.create();
    PublishSubject<String> restorePurchases = PublishSubject.create();
    PublishSubject<String> durationTimeToSpecialOfferIsUp = PublishSubject.create();
    PublishSubject<String> needClose = PublishSubject.create();
    PublishSubject<String> bannerSpaceWorked = PublishSubject.create();
    PublishSubject<String> setPreference = PublishSubject.create();
    PublishSubject<String> getPreference = PublishSubject.create();

    /**
     * Behavior subjects keep the latest value, so a setter called before the page has loaded is
     * still delivered once it finishes.
     */
    BehaviorSubject<String> language = BehaviorSubject.create();
    BehaviorSubject<String> region = BehaviorSubject.create();
    BehaviorSubject<String> autoDismissTimeForSpecialOffer = BehaviorSubject.create();
    BehaviorSubject<String> sale = BehaviorSubject.create();
    BehaviorSubject<String> purchasesInformation = BehaviorSubject.create();
    BehaviorSubject<String> textForClose = BehaviorSubject.create();

    /**
     * preferencesDidChange carries an empty string, while the other three carry the caller's
     * value.
     */
    BehaviorSubject<String> didPurchase = BehaviorSubject.create();
    BehaviorSubject<String> didRestore = BehaviorSubject.create();
    BehaviorSubject<String> preferencesDidChange = BehaviorSubject.create();
    BehaviorSubject<String> currentPreferences = BehaviorSubject.create();

    /**
     * Set to null when the activity is destroyed.
     */
    private WebView offerView;
    private RxActivity rxActivity;
    private String offerPath;

    public CPFSView(WebView offerView, RxActivity rxActivity) {
        this.offerView = offerView;
        this.rxActivity = rxActivity;
        // Needed both for the javascript: URLs below and for the page to call the registered
        // interface.
        this.offerView.getSettings().setJavaScriptEnabled(true);
        JavaScriptInterface jsi = new JavaScriptInterface(rxActivity, this);
        // The page reaches the interface through the global name Android.
        this.offerView.addJavascriptInterface(jsi, "Android");
        offerView.setWebViewClient(new OfferWebViewClient(this));

        // observeOn moves delivery to the main thread, and takeUntil ends the subscription on
        // destroy.
        onFSError
            .takeUntil(rxActivity.onDestroyed)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(integer -> {

            });

        // This subscription has no takeUntil, and it runs on every onDestroyed emission.
        rxActivity.onDestroyed.subscribe((Activity activity) -> {
            this.offerView = null;
            onFSError.onComplete();
        });

        // Each setter value waits for the first finish-load signal and is then sent at once;
        // values set later are sent as they arrive, until the activity is destroyed. Before
        // loading, only the latest value is kept, since the BehaviorSubject replays just that one.
        // Because of take(1), a reload of the page does not resend anything.
        Observable.combineLatest(
            textForClose.map(s -> "setTextForClose('" + escapeJs(s) + "')"),
            onFSFinishLoad.take(1), (s, integer) -> s)
            .takeUntil(rxActivity.onDestroyed)
            .subscribe(s -> {
                // For example, setTextForClose(true) becomes "true" in the subject and then loads
                // javascript:setTextForClose('true').
                this.offerView.loadUrl("javascript:" + s);
            });

        Observable.combineLatest(
            language.map(s -> "setLanguage('" + escapeJs(s) + "')"),
            onFSFinishLoad.take(1), (s, integer) -> s)
            .takeUntil(rxActivity.onDestroyed)
            .subscribe(s -> {
                // A value with a quote, such as it's, is sent as setLanguage('it\'s') because of
                // escapeJs.
                this.offerView.loadUrl("javascript:" + s);
            });

        Observable.combineLatest(
            region.map(s -> "setRegion('" + escapeJs(s) + "')"),
            onFSFinishLoad.take(1), (s, integer) -> s)
            .takeUntil(rxActivity.onDestroyed)
            .subscribe(s -> {
                this.offerView.loadUrl("javascript:" + s);
            });

        Observable.combineLatest(
            purchasesInformation.map(s -> "setPurchasesInformation('" + escapeJs(s) + "')"),
            onFSFinishLoad.take(1), (s, integer) -> s)
            .takeUntil(rxActivity.onDestroyed)
            .subscribe(s -> {
                this.offerView.loadUrl("javascript:" + s);
            });

        Observable.combineLatest(
            autoDismissTimeForSpecialOffer.map(s -> "setAutoDismissTimeForSpecialOffer('" + escapeJs(s) + "')"),
            onFSFinishLoad.take(1), (s, integer) -> s)
            .takeUntil(rxActivity.onDestroyed)
            .subscribe(s -> {
                this.offerView.loadUrl("javascript:" + s);
            });

        Observable.combineLatest(
            sale.map(s -> "setSale('" + escapeJs(s) + "')"),
            onFSFinishLoad.take(1), (s, integer) -> s)
            .takeUntil(rxActivity.onDestroyed)
            .subscribe(s -> {
                this.offerView.loadUrl("javascript:" + s);
            });

        Observable.combineLatest(
            didPurchase.map(s -> "purchaseDidComplete('" + escapeJs(s) + "')"),
            onFSFinishLoad.take(1), (s, integer) -> s)
            .takeUntil(rxActivity.onDestroyed)
            .subscribe(s -> {
                // Only the purchase, restore and two preference pipelines pass an error handler,
                // and it logs with TAG.
                this.offerView.loadUrl("javascript:" + s);
            }, e -> Logger.e(TAG, "Msg", e));

        Observable.combineLatest(
            didRestore.map(s -> "purchaseDidRestore('" + escapeJs(s) + "')"),
            onFSFinishLoad.take(1), (s, integer) -> s)
            .takeUntil(rxActivity.onDestroyed)
            .subscribe(s -> {
                this.offerView.loadUrl("javascript:" + s);
            }, e -> Logger.e(TAG, "Msg", e));

        Observable.combineLatest(
            preferencesDidChange.map(s -> "preferencesDidChange('" + escapeJs(s) + "')"),
            onFSFinishLoad.take(1), (s, integer) -> s)
            .takeUntil(rxActivity.onDestroyed)
            .subscribe(s -> {
                this.offerView.loadUrl("javascript:" + s);
            }, e -> Logger.e(TAG, "Msg", e));

        Observable.combineLatest(
            currentPreferences.map(s -> "currentPreferences('" + escapeJs(s) + "')"),
            onFSFinishLoad.take(1), (s, integer) -> s)
            .takeUntil(rxActivity.onDestroyed)
            .subscribe(s -> {
                this.offerView.loadUrl("javascript:" + s);
            }, e -> Logger.e(TAG, "Msg", e));
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String s) {
        // A null value passes through unchanged.
        if (s == null) {
            return null;
        }
        // Backslashes are doubled first so the escapes added afterwards are not doubled again; a'b
        // becomes a\'b, whereas doing it last would give a\\'b and end the literal early.
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    public void setFSOfferPath(String offerPath) {
        // Only stored; nothing is loaded until start.
        this.offerPath = offerPath;
    }

    public void start() {
        // The URL loaded here is the page whose finish-load signal releases the queued JavaScript
        // calls.
        offerView.loadUrl(offerPath);
    }

    public void setTextForClose(Boolean b) {
        // The Boolean is sent as the text "true" or "false"; a null argument throws on toString.
        textForClose.onNext(b.toString());
    }

    public void setLanguage(String s) {
        language.onNext(s);
    }

    public void setRegion(String s) {
        region.onNext(s);
    }

    public void setPurchasesInformation(String s) {
        purchasesInformation.onNext(s);
    }

    public void setAutoDismissTimeForSpecialOffer(String s) {
        autoDismissTimeForSpecialOffer.onNext(s);
    }

    public void setSale(String s) {
        sale.onNext(s);
    }

    public void setDidPurchase(String s) {
        didPurchase.onNext(s);
    }

    public void setDidRestore(String s) {
        didRestore.onNext(s);
    }

    public void preferencesDidChange() {
        // No payload, so the page receives preferencesDidChange('').
        preferencesDidChange.onNext("");
    }

    public void currentPreferences(String s) {
        currentPreferences.onNext(s);
    }

    @Override
    public PublishSubject<Integer> onFSFinishLoad() {
        // The subject itself is returned, so a holder can call onNext on it to signal that loading
        // finished.
        return onFSFinishLoad;
    }

    @Override
    public PublishSubject<Integer> onFSError() {
        // Handing out the subject lets a holder report errors that the constructor's main-thread
        // subscriber receives.
        return onFSError;
    }

    @Override
    public PublishSubject<Integer> onFSShown() {
        return onFSShown;
    }

    @Override
    public PublishSubject<String> onPurchase() {
        // This and the accessors below return the raw subjects, so one holder can emit an event
        // while another observes it.
        return purchase;
    }

    @Override
    public PublishSubject<String> onRestorePurchases() {
        return restorePurchases;
    }

    @Override
    public PublishSubject<String> onDurationTimeToSpecialOfferIsUp() {
        return durationTimeToSpecialOfferIsUp;
    }

    @Override
    public PublishSubject<String> onNeedClose() {
        return needClose;
    }

    @Override
    public PublishSubject<String> onBannerSpaceWorked() {
        return bannerSpaceWorked;
    }

    @Override
    public PublishSubject<String> onSetPreferences() {
        return setPreference;
    }

    @Override
    public PublishSubject<String> onGetPreferences() {
        return getPreference;
    }
}

/*
 * Shows a full-screen offer page in a WebView, configured from a static options object that must
 * be set through setCpvOptions before the activity starts. onCreate reads the option groups,
 * places and styles a close button and a countdown counter, then links the page's events
 * (purchase, restore, preference requests, close, shown) to app-wide events sent through
 * Rx.publish. In the other direction, it passes price lists, purchase and restore results and
 * preference updates back into the page as JSON strings. Once the page reports it has been shown,
 * a per-second countdown runs; when it ends, the counter hides and the close button may appear. On
 * destroy, the held subscriptions are disposed, close events are published and the static options
 * are cleared.
 */
package com.obrinex.crosspromofs;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obrinex.crosspromofs.offerView.CPFSView;
import com.obrinex.crosspromofs.options.CPFSAdOptions;
import com.obrinex.crosspromofs.options.CPFSCrossOptions;
import com.obrinex.crosspromofs.options.CPFSDeviceOptions;
import com.obrinex.crosspromofs.options.CPFSOfferOptions;
import com.obrinex.crosspromofs.options.CPFSOptions;
import com.obrinex.crosspromofs.options.CPFSPreferenceExtras;
import com.obrinex.crosspromofs.options.CPFSPurchaseExtras;
import com.obrinex.crosspromofs.options.CPFSPurchaseOptions;
import com.obrinex.crosspromofs.options.CPFSTimerOptions;
import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.base.RxActivity;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferActivity extends RxActivity {

    private final static String TAG = "offer";

    private CPFSOfferOptions cpfsOfferOptions;
    private CPFSPurchaseOptions cpfsPurchaseOptions;
    private CPFSPurchaseExtras cpfsPurchaseExtras;
    private CPFSPreferenceExtras cpfsPreferenceExtras;
    private CPFSTimerOptions timerOptions;
    private CPFSCrossOptions crossOptions;
    private CPFSAdOptions cpfsAdOptions;
    private CPFSDeviceOptions cpfsDeviceOptions;

    private Button offerCounter;
    private WebView offerView;
    private ImageView close;

    /**
     * Set once the page reports it was shown; while it is false, a back press finishes the
     * activity through the onBack subscription.
     */
    private boolean isPromoVideoPlayed;

    private CPFSView cpfsView;

    /**
     * Shared between the static setter and onCreate; null means there is nothing to show, and it
     * is set back to null on destroy, so every launch needs a fresh call to setCpvOptions.
     */
    private static CPFSOptions cpfsOptions;

    /**
     * These four are kept so the onDestroyed handler can dispose them; the other page-bound
     * streams end through takeUntil(onDestroyed) instead.
     */
    private Disposable didPurchaseDisposeable;
    private Disposable didRestoreDisposeable;
    private Disposable curPreferenceDisposeable;
    private Disposable changePreferenceDisposeable;

    /**
     * Extra analytics fields attached to the item_shown, item_closed and smart_ad_loaded events.
     */
    private Map<String, String> analyticData = new HashMap<>();

    /**
     * Must be called before the activity is started, because onCreate reads the value once and
     * finishes at once when it is null.
     */
    public static void setCpvOptions(CPFSOptions cpvOptions) {
        OfferActivity.cpfsOptions = cpvOptions;
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(0, 0);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.second_ssd_activity);

        bindViews();

        // Return before any option getter runs, since every step below dereferences the option
        // groups.
        if (cpfsOptions == null) {
            finish();
            return;
        }

        cpfsAdOptions = cpfsOptions.getCpfsAdOptions();
        crossOptions = cpfsOptions.getCpfsCrossOptions();
        timerOptions = cpfsOptions.getCpfsTimerOptions();
        cpfsOfferOptions = cpfsOptions.getCpfsOfferOptions();
        cpfsPurchaseOptions = cpfsOptions.getCpfsPurchaseOptions();
        cpfsDeviceOptions = cpfsOptions.getCpfsDeviceOptions();
        cpfsPurchaseExtras = cpfsOptions.getCpfsPurchaseExtras();
        cpfsPreferenceExtras = cpfsOptions.getCpfsPreferenceExtras();

        // Takes the last path segment and strips everything from its first dot, e.g.
        // "offers/summer_sale.html" gives "summer_sale" and "a/b.v2.html" gives "b".
        String promoId = cpfsOfferOptions.getOfferPath().split("/")[cpfsOfferOptions.getOfferPath().split("/").length - 1].replaceAll("\\..+", "");
        analyticData.put("promo_id", promoId);
        analyticData.put("ad_type", cpfsAdOptions.getType());
        analyticData.put("ad_net", cpfsOptions.getSdkName());

        setRequestedOrientation(cpfsOptions.getOrientation());
        Drawable drawable = getResources().getDrawable(R.drawable.round);
        drawable.setColorFilter(crossOptions.getBackgroundColor(), PorterDuff.Mode.ADD);
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) close.getLayoutParams();
        // Drops the layout's sibling ALIGN_* rules so that only the two positions from the options
        // place the button.
        clearLayoutParams(closeParams);

        closeParams.addRule(crossOptions.getVerticalPosition());
        closeParams.addRule(crossOptions.getHorizontalPosition());
        close.setImageBitmap(crossOptions.getImageCross());
        // Stays hidden until changePresent runs at the end of the countdown.
        close.setVisibility(View.GONE);

        close.setBackground(drawable);

        RelativeLayout.LayoutParams counterParams = (RelativeLayout.LayoutParams) offerCounter.getLayoutParams();
        clearLayoutParams(counterParams);

        counterParams.addRule(timerOptions.getVerticalPosition());
        counterParams.addRule(timerOptions.getHorizontalPosition());
        offerCounter.setTextColor(timerOptions.getTextColorOfNumber());
        // The counter shows only when the timer is active and the cross is not in text-close mode;
        // in text-close mode changePresent is never called.
        offerCounter.setVisibility(timerOptions.isActive() && !crossOptions.isTextClose() ? View.VISIBLE : View.GONE);

        Drawable drawableDown = getResources().getDrawable(R.drawable.round);
        drawableDown.setColorFilter(timerOptions.getBackgroundColor(), PorterDuff.Mode.ADD);

        offerCounter.setBackground(drawableDown);

        cpfsView = new CPFSView(offerView, this);
        cpfsView.setFSOfferPath(cpfsOfferOptions.getOfferPath());
        // The offer path is set before start so the page to load is known when the view starts.
        cpfsView.start();

        cpfsView
                .onRestorePurchases()
                .subscribe(o -> {
                    Rx.publish("restorePurchases", "offer");
                });

        // The product name from the page is matched by its "name" entry against both product
        // lists; a name found in neither list emits nothing, so no purchase event is published.
        cpfsView
                .onPurchase()
                .flatMap(productName -> {
                    return Observable.merge(
                            Observable.fromIterable(cpfsPurchaseOptions.getInapps()),
                            Observable.fromIterable(cpfsPurchaseOptions.getSubscriptions())
                    ).filter(p -> productName.equals(p.get("name")));
                })
                .map(productInfo -> {
                    if (cpfsPurchaseOptions.getInapps().contains(productInfo)) {
                        return Pair.create("purchaseInApp", productInfo);
                    }
                    if (cpfsPurchaseOptions.getSubscriptions().contains(productInfo)) {
                        return Pair.create("purchaseSubscription", productInfo);
                    }
                    return Pair.create("", "");
                })
                .subscribe(rxEvent -> Rx.publish((String) rxEvent.first, "offer", rxEvent.second));

        cpfsView.setLanguage(cpfsDeviceOptions.getLocale());
        cpfsView.setRegion(cpfsDeviceOptions.getRegion());
        // One JSONObject is mutated for the whole lifetime: each in-app list (current or updated)
        // rewrites "inapps", and each such emission subscribes to the subscription list afresh to
        // rewrite "subscriptions". Every result is sent whole to the page as a string until
        // destroy.
        Observable
                .just(new JSONObject())
                .flatMap(obj -> Observable
                        .just(cpfsPurchaseOptions.getInapps())
                        .mergeWith(
                                cpfsPurchaseExtras
                                        .getInAppsDidUpdate()
                                        .doOnNext(cpfsPurchaseOptions::setInapps)
                        )
                        .flatMap(searchItems -> setJson("inapps", obj, searchItems))
                )
                .flatMap(obj -> {
                    return Observable
                            .just(cpfsPurchaseOptions.getSubscriptions())
                            .mergeWith(cpfsPurchaseExtras.getSubscriptionsDidUpdate().doOnNext(cpfsPurchaseOptions::setSubscriptions))
                            .flatMap(searchItems -> setJson("subscriptions", obj, searchItems));
                })
                .takeUntil(onDestroyed)
                .map(JSONObject::toString)
                .subscribe(jsonString -> cpfsView.setPurchasesInformation(jsonString));

        // Each completed purchase reaches the page as {"inapps": {...}} or {"subscriptions":
        // {...}}, so the page can tell the two kinds apart by key.
        didPurchaseDisposeable = Observable
                .merge(
                        cpfsPurchaseExtras
                                .getInAppPurchaseDidComplete()
                                .flatMap(data -> handleParams("inapps", data)),
                        cpfsPurchaseExtras
                                .getSubscriptionPurchaseDidComplete()
                                .flatMap(data -> handleParams("subscriptions", data))
                )
                .subscribe(jsonResponse -> cpfsView.setDidPurchase(jsonResponse));

        didRestoreDisposeable = Observable
                .merge(
                        cpfsPurchaseExtras
                                .getInAppRestoreDidComplete()
                                .flatMap(map -> handleParams("inapps", map)),
                        cpfsPurchaseExtras
                                .getSubscriptionRestoreDidComplete()
                                .flatMap(map -> handleParams("subscriptions", map))
                )
                .subscribe(jsonResponse -> cpfsView.setDidRestore(jsonResponse));

        // Restore failures share the restore channel, wrapped under "errors", so the page must
        // check the key.
        cpfsPurchaseExtras
                .getRestoreDidFailWithError()
                .flatMap(error -> handleParams("errors", error))
                .takeUntil(onDestroyed)
                .subscribe(jsonResponse -> cpfsView.setDidRestore(jsonResponse));

        // Update failures go through the same channel as price lists, wrapped under "errors".
        cpfsPurchaseExtras
                .getDidFailToUpdateInAppsAndSubscriptionsWithError()
                .flatMap(errors -> handleParams("errors", errors))
                .takeUntil(onDestroyed)
                .subscribe(jsonResponse -> cpfsView.setPurchasesInformation(jsonResponse));


        curPreferenceDisposeable = cpfsPreferenceExtras
                .getOnCurrentPreferences()
                .doOnNext(res -> cpfsView.currentPreferences(res))
                .subscribe();

        changePreferenceDisposeable = cpfsPreferenceExtras
                .getOnPreferenceChange()
                .doOnNext(res -> cpfsView.preferencesDidChange())
                .subscribe();

        // The page itself can close the activity at any time, even before the countdown ends.
        cpfsView
                .onNeedClose()
                .subscribe(v -> finish());

        // The page sends a JSON array string. A parse error is logged and drops only that
        // request; later requests are still forwarded.
        cpfsView
                .onGetPreferences()
                .flatMap(request -> Observable.just(request)
                        .map(JSONArray::new)
                        .flatMap(
                                prefs -> Observable.range(0, prefs.length())
                                        .map(prefs::get)
                                        .toList()
                                        .toObservable()
                        )
                        .doOnError(t -> Logger.e(TAG, t.getMessage()))
                        .onErrorResumeNext(Observable.empty()))
                .subscribe(prefs -> Rx.publish("get_preference", "offer", prefs));

        // Set requests are forwarded unchanged, with no parsing.
        cpfsView
                .onSetPreferences()
                .subscribe(p -> Rx.publish("set_preference", "offer", p));

        // Countdown: with duration 5, interval ticks 0,1,2... map to 5,4,3,2,1,0, so the first
        // shown value appears after one second. takeUntil keeps the 0 and then completes, and
        // takeLast(1) lets only that last value through. A second shown event before the end
        // restarts the count through switchMap. The observeOn is needed because interval ticks off
        // the main thread while setText touches a view.
        cpfsView
                .onFSShown()
                .doOnNext(fsShown -> isPromoVideoPlayed = true)
                .doOnNext(o -> Logger.d(TAG, "shown offer"))
                .switchMap(fsShown -> Observable.interval(1, TimeUnit.SECONDS))
                .map(timer -> timerOptions.getDurationTime() - timer)
                .takeUntil(duration -> duration <= 0)
                .map(duration -> Long.toString(duration))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(duration -> offerCounter.setText(duration + ""))
                .takeLast(1)
                .filter(value -> !crossOptions.isTextClose())
                .subscribe(value -> changePresent());

        // Back closes the offer only before the page reports it was shown.
        onBack
                .filter(value -> !isPromoVideoPlayed)
                .subscribe(res -> finish());

        // Статитсика
        onResumed
                .take(1)
                .doOnNext(res -> Rx.publish("item_shown", cpfsOptions.getSdkName(), "banner_id", cpfsAdOptions.getBannerId(), "type", cpfsAdOptions.getType(), "ad_kind", cpfsAdOptions.getAdKind(), "analytic_data", analyticData))
                .subscribe();

        // Fires once, only for a destroy that follows the first start; the filter skips it when
        // the static options are already null.
        onDestroyed
                .zipWith(onStarted.take(1), (a, b) -> a)
                .filter(a -> cpfsOptions != null)
                .subscribe(o -> {
                    didPurchaseDisposeable.dispose();
                    didRestoreDisposeable.dispose();
                    curPreferenceDisposeable.dispose();
                    changePreferenceDisposeable.dispose();
                    Rx.publish("item_closed", cpfsOptions.getSdkName(), "banner_id", cpfsAdOptions.getBannerId(), "type", cpfsAdOptions.getType(), "ad_kind", cpfsAdOptions.getAdKind(), "analytic_data", analyticData);
                    Rx.publish("smart_ad_loaded", cpfsOptions.getSdkName(), "banner_id", cpfsAdOptions.getBannerId(), "type", cpfsAdOptions.getType(), "ad_kind", cpfsAdOptions.getAdKind(), "analytic_data", analyticData);
                    // Clearing the static field means a stale configuration is never reused by a
                    // later launch.
                    cpfsOptions = null;
                    Logger.d(TAG, "offer activity destroyed");
                });
    }

    /**
     * addRule with anchor 0 removes that rule; only the four ALIGN_* sibling rules are cleared,
     * and any ALIGN_PARENT_* rules from the layout remain.
     */
    private void clearLayoutParams(RelativeLayout.LayoutParams params) {
        params.addRule(RelativeLayout.ALIGN_LEFT, 0);
        params.addRule(RelativeLayout.ALIGN_RIGHT, 0);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        params.addRule(RelativeLayout.ALIGN_TOP, 0);
    }

    /**
     * Builds {name: {"price", "price_with_sale"}} from the non-empty product maps, e.g. {"pro":
     * {"price": "1.99", "price_with_sale": "0.99"}}, and stores it under key in the shared
     * objectJson once, after the last product (takeLast). A later product with the same name
     * overwrites the earlier one, and a null price is left out, because JSONObject.put with a null
     * value removes the key. With no non-empty maps, objectJson is emitted as is, so the key keeps
     * its previous content.
     */
    private Observable<JSONObject> setJson(String key, JSONObject objectJson, List<Map<String, Object>> searchItems) {
        JSONObject currentObject = new JSONObject();
        return Observable
                .fromIterable(searchItems)
                .filter(product -> product.size() > 0)
                .flatMap((Map<String, Object> product) -> Observable
                        .just(new JSONObject())
                        .doOnNext(currentJson -> currentJson.put("price", product.get("price")))
                        .doOnNext(currentJson -> currentJson.put("price_with_sale", product.get("price_with_sale")))
                        .doOnNext(currentJson -> currentObject.put((String) product.get("name"), currentJson))
                )
                .takeLast(1)
                .doOnNext(data -> objectJson.put(key, currentObject))
                .map(data -> objectJson)
                .defaultIfEmpty(objectJson);
    }

    /**
     * Wraps the map under key as one object, e.g. key "errors" gives {"errors": {...}} as a
     * string.
     */
    private Observable<String> handleParams(String key, Map<String, Object> value) {
        return Observable.just(new JSONObject())
                .doOnNext(obj -> obj.put(key, new JSONObject(value)))
                .map(JSONObject::toString);
    }

    /**
     * The argument must be a HashMap, or the cast throws ClassCastException; a JSONException is
     * only printed, and the partly filled object is still returned.
     */
    private JSONObject getPeriodJson(Object period) {
        JSONObject periodJson = new JSONObject();
        HashMap<String, Object> periodMap = (HashMap<String, Object>) period;
        try {
            periodJson.put("name", periodMap.get("name"));
            periodJson.put("value", periodMap.get("value"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return periodJson;
    }

    /**
     * Must run after setContentView, or findViewById returns null.
     */
    private void bindViews() {
        close = findViewById(R.id.close);
        offerView = findViewById(R.id.mywebview);
        offerCounter = findViewById(R.id.video_downcounter);
    }

    /**
     * Called when the countdown ends: the counter is hidden, and the close button appears only if
     * the cross is active; tapping it finishes the activity.
     */
    public void changePresent() {
        offerCounter.setVisibility(View.GONE);
        close.setVisibility(crossOptions.isActive() ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> finish());
    }
}

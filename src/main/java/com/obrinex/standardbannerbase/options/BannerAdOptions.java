/*
 * Builds a banner ad's settings from a loosely typed option map, reading each key through its own
 * RxJava chain that filters on the key, casts the value, stores it in a field and logs it. No
 * chain throws at once: a bad cast or an absent key becomes an OnErrorNotImplementedException in
 * one shared field, so every key is tried before the constructor decides to throw. All keys except
 * "standard" are required. After construction the values are read through plain getters.
 */
package com.obrinex.standardbannerbase.options;

import android.annotation.SuppressLint;
import android.view.View;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.Map;

public class BannerAdOptions {
    private static final transient String TAG = "eco-banner-adoptions";

    /**
     * Shared by the error callbacks of all nine chains, so a later failure overwrites an earlier
     * one. Being transient keeps it out of Java serialization.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;

    private String bannerId;
    private String type;
    private String adKind;
    private View view;
    private boolean isStandard;
    private int height;
    private int width;
    private boolean isAutoRefresh;
    private String sdk;
    private String promoId;

    // Parse failures and missing keys are stored in onErrorNotImplementedException while every key is
    // read, then the last one is thrown.
    @SuppressLint("CheckResult")
    public BannerAdOptions(Map<String, Object> options) {

        // This one observable is subscribed to once per key below, and each subscription builds
        // and runs its own chain.
        Observable<Map<String, Object>> map = RxUtils.parseMapFromMap(options);

        // The assignment inside map also returns the value, so the stored bannerId flows on to
        // subscribe for logging. A key that is present but holds null makes map return null, which
        // RxJava 2 rejects with a NullPointerException, so it reports as "parse error" and not
        // "not found".
        map.filter(objectMap -> objectMap.containsKey("banner_id"))
                .map(objectMap -> (String) objectMap.get("banner_id"))
                .map(bannerId -> this.bannerId = bannerId)
                .onErrorResumeNext(throwable -> {
                    // Wraps upstream failures, such as a ClassCastException when banner_id holds a
                    // non-String, so the error callback always receives the same exception type.
                    return Observable.error(
                            new OnErrorNotImplementedException("\nBannerAdOptions: banner_id parse error", throwable));
                })
                .switchIfEmpty(Observable.error(
                        new OnErrorNotImplementedException("\nBannerAdOptions: banner_id not found", null)))
                .subscribe(
                        bannerId -> {
                            Logger.v(TAG, String.format("player_item: %s", bannerId));
                        },
                        throwable -> {
                            // Errors from upstream arrive either wrapped by onErrorResumeNext or
                            // created by switchIfEmpty, so this cast holds for them.
                            onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                        });

        // defaultIfEmpty instead of switchIfEmpty makes this key optional. An absent key, true and
        // false all end in adKind = "standard". Only a non-Boolean or null value gives an error.
        map.filter(objectMap -> objectMap.containsKey("standard"))
                .map(objectMap -> (Boolean) objectMap.get("standard"))
                .defaultIfEmpty(false)
                .map(value -> this.adKind = "standard")
                .onErrorResumeNext(throwable -> {
                    return Observable.error(
                            new OnErrorNotImplementedException("\nBannerAdOptions: adKind parse error", throwable));
                })
                .subscribe(
                        s -> {
                            Logger.v(TAG, String.format("adKind: %s", s));
                        },
                        throwable -> {
                            onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                        });

        // The "type" key is required. Its value is cast to String and stored like banner_id.
        map.filter(objectMap -> objectMap.containsKey("type"))
                .map(objectMap -> (String) objectMap.get("type"))
                .map(playerType -> this.type = playerType)
                .onErrorResumeNext(throwable -> {
                    return Observable.error(
                            new OnErrorNotImplementedException("\nBannerAdOptions: type parse error", throwable));
                })
                .switchIfEmpty(Observable.error(
                        new OnErrorNotImplementedException("\nBannerAdOptions: type not found", null)))
                .subscribe(
                        type -> {
                            Logger.v(TAG, String.format("type: %s", type));
                        },
                        throwable -> {
                            onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                        });

        // The "view" value is cast to android.view.View, so any other object type ends in "view
        // parse error".
        map.filter(objectMap -> objectMap.containsKey("view"))
                .map(objectMap -> (View) objectMap.get("view"))
                .map(view -> this.view = view)
                .onErrorResumeNext(throwable -> {
                    return Observable.error(
                            new OnErrorNotImplementedException("\nBannerAdOptions: view parse error", throwable));
                })
                .switchIfEmpty(Observable.error(
                        new OnErrorNotImplementedException("\nBannerAdOptions: view not found", null)))
                .subscribe(
                        view -> {
                            Logger.v(TAG, String.format("view: "));
                        },
                        throwable -> {
                            onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                        });

        // The cast is to Integer, not Number. A Long 50L throws ClassCastException and reports
        // "height parse error", while an Integer 50 is unboxed into the int field.
        map.filter(objectMap -> objectMap.containsKey("height"))
                .map(objectMap -> (Integer) objectMap.get("height"))
                .map(height -> this.height = height)
                .onErrorResumeNext(throwable -> {
                    return Observable.error(
                            new OnErrorNotImplementedException("\nBannerAdOptions: height parse error", throwable));
                })
                .switchIfEmpty(Observable.error(
                        new OnErrorNotImplementedException("\nBannerAdOptions: height not found", null)))
                .subscribe(
                        height -> {
                            Logger.v(TAG, String.format("height = %d: ", height));
                        },
                        throwable -> {
                            onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                        });

        // Same rules as height: only an Integer value is accepted for width.
        map.filter(objectMap -> objectMap.containsKey("width"))
                .map(objectMap -> (Integer) objectMap.get("width"))
                .map(width -> this.width = width)
                .onErrorResumeNext(throwable -> {
                    return Observable.error(
                            new OnErrorNotImplementedException("\nBannerAdOptions: width parse error", throwable));
                })
                .switchIfEmpty(Observable.error(
                        new OnErrorNotImplementedException("\nBannerAdOptions: width not found", null)))
                .subscribe(
                        width -> {
                            Logger.v(TAG, String.format("width = %d: ", width));
                        },
                        throwable -> {
                            onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                        });

        // Boolean.TRUE.equals never throws, so null, the string "true" or any other type simply
        // becomes false. Only an absent key makes this chain fail.
        map.filter(objectMap -> objectMap.containsKey("isStandard"))
                .map(objectMap -> Boolean.TRUE.equals(objectMap.get("isStandard")))
                .map(isStandard -> this.isStandard = isStandard)
                .onErrorResumeNext(throwable -> {
                    return Observable.error(
                            new OnErrorNotImplementedException("\nBannerAdOptions: isStandard parse error", throwable));
                })
                .switchIfEmpty(Observable.error(
                        new OnErrorNotImplementedException("\nBannerAdOptions: isStandard not found", null)))
                .subscribe(
                        isStandard -> {
                            Logger.v(TAG, String.format("isStandart = %s: ", isStandard.toString()));
                        },
                        throwable -> {
                            onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                        });

        // Read the same way as isStandard: any value other than Boolean.TRUE gives false, and only
        // a missing key is an error.
        map.filter(objectMap -> objectMap.containsKey("isAutoRefresh"))
                .map(objectMap -> Boolean.TRUE.equals(objectMap.get("isAutoRefresh")))
                .map(isAutoRefresh -> this.isAutoRefresh = isAutoRefresh)
                .onErrorResumeNext(throwable -> {
                    return Observable.error(
                            new OnErrorNotImplementedException("\nBannerAdOptions: isAutoRefresh parse error", throwable));
                })
                .switchIfEmpty(Observable.error(
                        new OnErrorNotImplementedException("\nBannerAdOptions: isAutoRefresh not found", null)))
                .subscribe(
                        isAutoRefresh -> {
                            Logger.v(TAG, String.format("isAutoRefresh = %s: ", isAutoRefresh.toString()));
                        },
                        throwable -> {
                            onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                        });

        // promo_id is required. A present key with a non-String or null value reports "promo_id
        // parse error".
        map.filter(objectMap -> objectMap.containsKey("promo_id"))
                .map(objectMap -> (String) objectMap.get("promo_id"))
                .map(promoId -> this.promoId = promoId)
                .onErrorResumeNext(throwable -> {
                    return Observable.error(
                            new OnErrorNotImplementedException("\nBannerAdOptions: promo_id parse error", throwable));
                })
                .switchIfEmpty(Observable.error(
                        new OnErrorNotImplementedException("\nBannerAdOptions: promo_id not found", null)))
                .subscribe(
                        promoId -> {
                            Logger.v(TAG, String.format("promo_id = %s: ", promoId));
                        },
                        throwable -> {
                            onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                        });

        // Last chain, so if sdk fails, its error is the one rethrown below, replacing any earlier
        // failure.
        map.filter(objectMap -> objectMap.containsKey("sdk"))
                .map(objectMap -> (String) objectMap.get("sdk"))
                .map(sdk -> this.sdk = sdk)
                .onErrorResumeNext(throwable -> {
                    return Observable.error(
                            new OnErrorNotImplementedException("\nBannerAdOptions: sdk parse error", throwable));
                })
                .switchIfEmpty(Observable.error(
                        new OnErrorNotImplementedException("\nBannerAdOptions: sdk not found", null)))
                .subscribe(
                        sdk -> {
                            Logger.v(TAG, String.format("sdk = %s: ", sdk));
                        },
                        throwable -> {
                            onErrorNotImplementedException = (OnErrorNotImplementedException) throwable;
                        });

        // The chains run synchronously, so a missing key or parse error is rethrown here.
        if (onErrorNotImplementedException != null) {
            // OnErrorNotImplementedException is unchecked, so it can be thrown here without a
            // throws clause. No instance is created, which means callers never see a half-filled
            // object.
            throw onErrorNotImplementedException;
        }
    }


    public String getBannerId() {
        return bannerId;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns "standard" on every instance that finishes construction, because the adKind chain
     * assigns that constant whenever it emits.
     */
    public String getAdKind() {
        return adKind;
    }

    public View getView() {
        return view;
    }

    public boolean isStandard() {
        return isStandard;
    }

    /**
     * A required key, so on a constructed instance this is the Integer taken from the map, never a
     * fallback.
     */
    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Returns false when the map held any value other than Boolean.TRUE under "isAutoRefresh".
     */
    public boolean isAutoRefresh() {
        return isAutoRefresh;
    }

    public String getSdk() {
        return sdk;
    }

    public String getPromoId() {
        return promoId;
    }
}

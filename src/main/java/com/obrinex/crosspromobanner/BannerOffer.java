/*
 * Models a cross-promotion banner: the constructor reads two image paths, a market link and a name
 * from the base class's params, and `loadResource` downloads both banner images into local storage
 * once a server address has been published through `setBaseUrl`. After a successful download the
 * image fields hold local file names, which `getView` turns into a `WebView` of the requested
 * size. Touching that view opens the market link. The static server subject is shared by every
 * instance, so `loadResource` emits nothing until `setBaseUrl` has been called at least once.
 */
package com.obrinex.crosspromobanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.obrinex.sadmanager.utils.ResourceLoader;
import com.obrinex.sadmanager.utils.ResourceManager;
import com.obrinex.standardbannerbase.base.AdEntity;
import com.obrinex.utils.Logger;
import com.ssd.rest.HttpRequester;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import org.json.JSONObject;

@SuppressLint("CheckResult")
public final class BannerOffer extends AdEntity {
    private static final String TAG = "eco-standard-crosspromo-entity";

    //адрес картинки
    private static BehaviorSubject<String> baseUrl = BehaviorSubject.create();
    private String image320x50;
    private String image728x90;
    private String name;
    //адрес маркета на который будет переход при нажатии на кнопку
    private String marketUrl;
    private String promoId;

    /**
     * Стартовый метод, уст анвливающий базовый адрес для подгрузки картинок
     */
    public static void setBaseUrl(String baseUrl) {
        BannerOffer.baseUrl.onNext(baseUrl);
    }

    public String getImage320x50() {
        return image320x50;
    }

    public String getImage728x90() {
        return image728x90;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getMarketUrl() {
        return marketUrl;
    }

    public BannerOffer(JSONObject source) {
        super(source);

        // Each of the four chains below reads one key. A missing key ends in the "not found" error
        // via `switchIfEmpty`, and a failed `String` cast ends in the "parse error". The error
        // handler stores the failure in the inherited field, so a later failing chain overwrites
        // an earlier one.
        getParams()
                .filter(params -> params.containsKey("image_320x50"))
                .map(params -> (String) params.get("image_320x50"))
                .map(value -> {
                    image320x50 = value;
                    return value;
                })
                .onErrorResumeNext(throwable -> {
                    return Observable.error(new OnErrorNotImplementedException("\nBannerOffer: image_320x50 parse error", throwable));
                })
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nBannerOffer: image_320x50 not found", null)))
                .subscribe(value -> Logger.v(TAG, String.format("image320x50: %s", value)), error -> {
                    onErrorNotImplementedException = (OnErrorNotImplementedException) error;
                });

        getParams()
                .filter(params -> params.containsKey("image_728x90"))
                .map(params -> (String) params.get("image_728x90"))
                .map(value -> {
                    image728x90 = value;
                    return value;
                })
                .onErrorResumeNext(throwable -> {
                    return Observable.error(new OnErrorNotImplementedException("\nBannerOffer: image_728x90 parse error", throwable));
                })
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nBannerOffer: image_728x90 not found", null)))
                .subscribe(value -> Logger.v(TAG, String.format("image728x90: %s", value)), error -> {
                    onErrorNotImplementedException = (OnErrorNotImplementedException) error;
                });

        getParams()
                .filter(params -> params.containsKey("market_url"))
                .map(params -> (String) params.get("market_url"))
                .map(value -> {
                    marketUrl = value;
                    return value;
                })
                .onErrorResumeNext(throwable -> {
                    return Observable.error(new OnErrorNotImplementedException("\nBannerOffer: market_url parse error", throwable));
                })
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nBannerOffer: market_url not found", null)))
                .subscribe(value -> Logger.v(TAG, String.format("market_url: %s", value)), error -> {
                    onErrorNotImplementedException = (OnErrorNotImplementedException) error;
                });

        getParams()
                .filter(params -> params.containsKey("name"))
                .map(params -> (String) params.get("name"))
                .map(value -> {
                    name = value;
                    return value;
                })
                .onErrorResumeNext(throwable -> {
                    return Observable.error(new OnErrorNotImplementedException("\nBannerOffer: name parse error", throwable));
                })
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nBannerOffer: name not found", null)))
                .subscribe(value -> Logger.v(TAG, String.format("market_url: %s", value)), error -> {
                    onErrorNotImplementedException = (OnErrorNotImplementedException) error;
                });

        // Construction fails if any recorded failure is present, so an instance without all four
        // keys is never handed out.
        if (onErrorNotImplementedException != null)
            throw onErrorNotImplementedException;

    }

    @Override
    public Observable<Object> loadResource(Context context, boolean is320x50) {
        // Flat-maps over the server subject, so one download run starts for each server address
        // the subject emits.
        return baseUrl.flatMap(server -> loadResource(context, is320x50, server));
    }

    /**
     * Both sizes are always fetched, whichever one `is320x50` selects. On success it emits the
     * selected file name once. On any failure the error is logged and the stream completes empty.
     */
    public Observable<Object> loadResource(Context context, boolean is320x50, String server) {
        //загружаем 320 и загружается всегда, т.к. при ошибки загрузки ее еще раз надо подгрузить

        String chosenFileName = is320x50 ?
                image320x50.split("/")[image320x50.split("/").length - 1] :
                image728x90.split("/")[image728x90.split("/").length - 1];

        String fileName320x50 = image320x50.split("/")[image320x50.split("/").length - 1];
        String fileName728x90 = image728x90.split("/")[image728x90.split("/").length - 1];

        // The 320x50 file is fetched first from `server` plus the stored path. Its success
        // replaces the field with the local file name.
        return Completable.fromSingle(loadFileResource(context, fileName320x50, server + image320x50)
                .doOnSuccess(value -> {
                    image320x50 = value;
                }))
                .andThen(Single.defer(() -> loadFileResource(context, fileName728x90, server + image728x90)
                        .doOnSuccess(value -> {
                            image728x90 = value;
                        })))
                .doOnError(error -> Logger.e(TAG, "error loaded: " + " " + error.getMessage(), error))
                .subscribeOn(Schedulers.io())
                .toObservable()
                .onErrorResumeNext((Throwable throwable) -> Observable.empty())
                .map(x -> chosenFileName);
    }

    @Override
    public View getView(Context context, boolean is320x50) {
        // `loadResource` must have succeeded first, so that this value is a local file name that
        // `getResoursePath` can resolve.
        String imageUrl
                = is320x50
                ? getImage320x50()
                : image728x90;

        // Keeps the last path segment and cuts it at the first dot, e.g. "x/abc.v2.png" becomes
        // "abc".
        promoId = imageUrl.split("/")[imageUrl.split("/").length - 1].replaceAll("\\..+", "");

        return getWebView(context, imageUrl, is320x50);
    }

    /**
     * If the file is already stored, emits `filename` without a request. Otherwise it fetches
     * `url`, writes the body bytes under `filename`, and emits `filename`. The existence check and
     * the requester creation run at call time, and the request itself runs on subscription.
     */
    public Single<String> loadFileResource(Context context, String filename, String url) {
        ResourceManager manager = ResourceManager.getInstance(context);
        HttpRequester requester = new HttpRequester();

        return
                manager.checkExist(filename)
                        ? Single.just(filename)
                        : Single.just(requester.create(ResourceLoader.Loader.class))
                        .map(resourceLoader -> resourceLoader.getResource(url))
                        .map(stringResponse -> stringResponse.body().bytes())
                        .toObservable()
                        .doOnNext(resource -> manager.saveByteToFile(resource, filename))
                        .doOnNext(value -> Logger.v(TAG, "loaded : " + filename + " --> " + url))
                        .map(x -> filename)
                        .firstOrError()
                        .doOnError(error -> Logger.e(TAG, "Ошибка загрузки " + filename));
    }

    private WebView getWebView(Context context, String imgUrl, boolean is320x50) {
        // Maps the stored file name to a path the `WebView` can load.
        String resoursePath = ResourceManager.getInstance(context).getResoursePath(imgUrl);
        WebView wv = new WebView(context);
        // The view only displays a stored image, so scripting and zoom are switched off.
        wv.getSettings().setJavaScriptEnabled(false);
        wv.getSettings().setSupportZoom(false);
        wv.getSettings().setBuiltInZoomControls(false);
        wv.loadUrl(resoursePath);

        wv.setOnTouchListener((v, event) -> {
            // Only the initial press opens the market. Returning false leaves the event unconsumed
            // for the view's own handling.
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // Opens `marketUrl`, which the constructor guarantees was present.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
            return false;
        });

        // Banner sizes are given in dp. At density 2.0, the 320x50 banner becomes 640x100 pixels.
        int disp_width = toPixelUnits((is320x50) ? 320 : 728, context);
        int disp_height = toPixelUnits((is320x50) ? 50 : 90, context);

        wv.setLayoutParams(new RelativeLayout.LayoutParams(disp_width, disp_height));

        return wv;
    }

    @Override
    public String getPromoId() {
        return promoId;
    }

    private static int toPixelUnits(int dipUnit, Context context) {
        // Scales dp by screen density and rounds, e.g. 50 dp at density 1.5 gives 75 pixels.
        float pixelUnit = dipUnit * context.getResources().getDisplayMetrics().density;
        return Math.round(pixelUnit);
    }

    @Override
    public String getSdkName() {
        // A constant identifier for this ad source.
        return "cross_promo";
    }
}

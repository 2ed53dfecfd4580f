/*
 * Loads standard banner ads from JSON arriving on Rx topics, builds an AdEntity subclass from each
 * by reflection, loads its resources and queues it in a shared BannerHandler, then presents
 * banners on request one at a time. All state lives in static BehaviorSubjects shared by every
 * subclass: the handler, the id of the banner last presented, and whether that banner has been
 * closed. The first request that presents successfully records its id, and later requests wait for
 * an item_closed event matching that id. init must run first, because loaded JSON is dropped until
 * a handler exists.
 */
package com.obrinex.standardbannerbase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.SadManager;
import com.obrinex.standardbannerbase.base.AdEntity;
import com.obrinex.utils.Logger;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.json.JSONObject;

/**
 * CheckResult is suppressed because every subscribe() here drops its Disposable, so these chains
 * are never disposed in this class.
 */
@SuppressLint("CheckResult")
public abstract class StandardBannerManager extends SadManager {

    //storage
    private static BehaviorSubject<AdEntity> elementAd = BehaviorSubject.create();
    protected static BehaviorSubject<BannerHandler> bannerHandler = BehaviorSubject.create();
    /**
     * Empty until the first request succeeds; whether it has a value decides which of the two show
     * chains takes a request.
     */
    private static BehaviorSubject<String> lastBannerId = BehaviorSubject.create();
    /**
     * Starts false, so the first waiting request blocks until a close arrives; a true value is
     * replayed to later subscribers until a presentation sets it again.
     */
    private static BehaviorSubject<Boolean> lastBannerClosed = BehaviorSubject.createDefault(false);

    private static String TAG = "eco-standard-base-manager";

    static {
        // Each loaded entity becomes an offer in the current handler; entities only come from the
        // load chain, which runs after a handler exists.
        elementAd
                .doOnNext(ad -> {
                    bannerHandler.getValue().addBannerOffer(ad);
                })
                .subscribe(ad -> Logger.d(TAG, "add " + ad.getBannerId()));


        // Handles only the first banner: while no id is recorded, each request is presented and
        // dropped if presentBanner returns false; take(1) ends the chain after the first success,
        // and the id it records routes later requests to the waiting chain below.
        Rx.subscribe("show_standard_with_parameters")
                //если нет текущего баннера
                .filter(ad -> !lastBannerId.hasValue())
                .doOnNext(ad -> Logger.d(TAG, "lastBannerId_noval"))
                .filter(b -> {
                    // A view_controller key selects the ViewGroup overload; otherwise the request
                    // must carry a Context under context.
                    if (b.containsKey("view_controller")) {
                        return BannerPresenter.getInstance().presentBanner(
                                activity.getValue(),
                                (SubstrateLayout) b.get("content_view"), (ViewGroup) b.get("view_controller"),
                                (Map<String, Object>) b.get("parameters")
                        );
                    }

                    return BannerPresenter.getInstance().presentBanner(
                            activity.getValue(),
                            (SubstrateLayout) b.get("content_view"), (Context) b.get("context"),
                            (Map<String, Object>) b.get("parameters")
                    );
                })
                .take(1)
                .doOnNext(b -> {
                    //обновляем id текущей рекламы
                    lastBannerId.onNext(((SubstrateLayout) b.get("content_view")).getBannerId());
                })
                .subscribe();

        // A close of the current banner is kept until the next banner is presented.
        Rx.subscribe("item_closed")
                .filter(s -> "standard".equals(s.get("type")))
                .filter(s -> lastBannerId.hasValue())
                .filter(a -> a.containsKey("banner_id"))
                .filter(s -> lastBannerId.getValue().equals(s.get("banner_id")))
                .subscribe(s -> lastBannerClosed.onNext(true));

        // A request waits until the current banner is closed; a newer request replaces a waiting one.
        Rx.subscribe("show_standard_with_parameters")
                //если есть текущий баннера
                .filter(a -> lastBannerId.hasValue())
                // a banner already on screen, such as the one the chain above has just shown, is not taken again
                .filter(a -> ((View) a.get("content_view")).getParent() == null)
                .doOnNext(a -> Logger.d(TAG, "lastBannerId_val"))
                //ожидание закрытия
                .switchMap(a -> lastBannerClosed.filter(closed -> closed).take(1).map(closed -> a))
                //обновляем id текущей рекламы
                .doOnNext(a -> lastBannerId.onNext(((
                        SubstrateLayout) a.get("content_view")).getBannerId()))
                //показываем баннер; a banner that is not presented counts as closed
                .doOnNext(b -> {
                    if (b.containsKey("view_controller")) {
                        // On success the flag becomes false, so the next request waits for this
                        // banner's close; on failure it becomes true, so the next request runs at
                        // once.
                        lastBannerClosed.onNext(!BannerPresenter.getInstance().presentBanner(
                                activity.getValue(),
                                (SubstrateLayout) b.get("content_view"), (ViewGroup) b.get("view_controller"),
                                (Map<String, Object>) b.get("parameters")
                        ));
                    } else {
                        lastBannerClosed.onNext(!BannerPresenter.getInstance().presentBanner(
                                activity.getValue(),
                                (SubstrateLayout) b.get("content_view"), (Context) b.get("context"),
                                (Map<String, Object>) b.get("parameters")
                        ));
                    }
                })
                .subscribe();
    }

    public StandardBannerManager() {

    }

    /**
     * Each call creates a BannerHandler from the first activity value, then turns each JSON on the
     * load topic for this id and type into a clazz entity on the io scheduler. Its resources are
     * loaded, it is queued in elementAd, and it is announced on smart_ad_loaded. An error at any
     * step is logged and, as Rx ends a stream on error, stops this subscription.
     */
    protected static synchronized void init(final String id,
                                            final String type,
                                            final Class<? extends AdEntity> clazz) {

        //настроить обработчик рекламы
        activity
                .take(1)
                .doOnNext(next -> bannerHandler.onNext(new BannerHandler(activity)))
                .subscribe(next -> Logger.d(TAG, "bannerHandler create"));

        // withLatestFrom only gates on the handler and passes the JSON through; once the handler
        // has emitted, later JSON keeps passing even though take(1) has completed.
        loadBanner(id, type)
                .withLatestFrom(bannerHandler.take(1), (json,
                                                        handler) -> json)
                .observeOn(Schedulers.io())
                //конвертации данных
                .flatMapMaybe((json) -> Maybe.fromCallable(() -> createEntity(json, clazz)))
                .doOnNext((el) -> Logger.v(TAG, "init load " + el.getBannerId()))
                //загрузка ресурсов
                .flatMap((el) -> el.loadResource(activity.getValue(),
                        bannerHandler.getValue().isStandard()).map((c) ->
                        el
                ))
                .doOnNext((el) -> elementAd.onNext(el))
                .subscribe((el) -> Rx.publish("smart_ad_loaded", TAG, "banner_id", el
                        .getBannerId(), "type", el.getType(), "ad_kind", "standard"), (error) -> Logger
                        .e(TAG, "ошибка загрузки standart banner " + error.getMessage(), error));

    }

    protected static Observable<JSONObject> loadBanner(String id, String type) {
        // For example, id "home" and type "v2" give the topic "load_home_v2".
        String eventName = String.format("load_%s_%s",
                id, type);
        return Rx.subscribeOnComputation(eventName, JSONObject.class);
    }

    /**
     * clazz needs a constructor taking one JSONObject. If that constructor is missing, the class
     * is abstract, the constructor is inaccessible or it throws, the error is printed or logged
     * and null is returned.
     */
    private static AdEntity createEntity(final JSONObject json,
                                         final Class<? extends AdEntity> clazz) {

        AdEntity item = null;

        try {
            item = clazz.getDeclaredConstructor(JSONObject.class).newInstance(json);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            Logger.e(TAG, "not found class : " + clazz.getCanonicalName());
        } catch (NoSuchMethodException e) {
            Logger.e(TAG, "not found constructor class : " + clazz.getCanonicalName());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Any reflection failure returns null, which skips this load; later loads still go through.
        return item;
    }

}

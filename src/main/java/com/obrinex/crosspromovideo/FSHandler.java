/*
 * Keeps a registry of full-screen video promotions keyed by banner id and launches VideoActivity
 * for one of them on request. addFsVideo stores each video and, for a new id, subscribes to that
 * id's "show_<id>" event; removeFsVideo drops the video and disposes that subscription, and
 * showRandomFSVideo picks a stored video directly. Every launch goes through showFsVideo, which
 * merges the video's fields and loaded images into the caller's nested "options" maps, parses them
 * into CPVOptions, hands those to VideoActivity through a static setter and starts the activity on
 * the main thread from the latest Activity held by the shared BehaviorSubject.
 */
package com.obrinex.crosspromovideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.obrinex.crosspromovideo.options.CPVOptions;
import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.utils.ResourceManager;
import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;

public class FSHandler {

    private static String TAG = "eco-cpv-fshandler";
    /**
     * Supplies the current Activity through getValue(), used as context for resources, parsing and
     * the intent, and as the one that starts VideoActivity; getValue() returns null until some
     * Activity has been emitted.
     */
    private BehaviorSubject<Activity> activityBehaviorSubject;

    /**
     * Latest FSVideo per banner id; fsVideoDisposableMap holds that id's show subscription under
     * the same key.
     */
    private Map<String, FSVideo> fsVideoMap = new HashMap<>();
    private Map<String, Disposable> fsVideoDisposableMap = new HashMap<>();


    FSHandler(BehaviorSubject<Activity> activityBehaviorSubject) {
        this.activityBehaviorSubject = activityBehaviorSubject;
    }



    public void addFsVideo(FSVideo fsVideo) {
        // For a known id only the stored video is swapped, and only when getUpdated() differs;
        // re-adding a video with an unchanged updated value keeps the old instance. The existing
        // subscription reads this map on each event, so a swapped video is shown without
        // resubscribing.
        if (fsVideoMap.containsKey(fsVideo.getBannerId())) {
            if (!fsVideoMap.get(fsVideo.getBannerId()).getUpdated().equals(fsVideo.getUpdated())) {
                fsVideoMap.put(fsVideo.getBannerId(), fsVideo);
            }
        } else {
            fsVideoMap.put(fsVideo.getBannerId(), fsVideo);
            // One subscription per banner id, listening for "show_<bannerId>" events;
            // removeFsVideo disposes it. Each event shows the banner's current FSVideo from the
            // map, and a show that fails ends only that show, not the subscription.
            Disposable disposable = Rx.subscribe("show_" + fsVideo.getBannerId(), Map.class)
                    .flatMap(map -> showFsVideo(fsVideoMap.get(fsVideo.getBannerId()), map).onErrorResumeNext(Observable.empty()))
                    .subscribe(o -> Logger.d(TAG, "init start videoActivity"),
                            o -> Logger.e(TAG, String.format("show video error. banner_id = %s", fsVideo.getBannerId())));
            fsVideoDisposableMap.put(fsVideo.getBannerId(), disposable);
        }
    }


    /**
     * An id that was never added leaves both maps unchanged.
     */
    public void removeFsVideo(FSVideo fsVideo) {
        fsVideoMap.remove(fsVideo.getBannerId());
        if (fsVideoDisposableMap.get(fsVideo.getBannerId()) != null) {
            fsVideoDisposableMap.get(fsVideo.getBannerId()).dispose();
        }
        fsVideoDisposableMap.remove(fsVideo.getBannerId());
    }


    public void showRandomFSVideo(Map<String, Object> paramsDict) {
        // The random index selects from the values array, whose order is the HashMap's iteration
        // order. Errors reaching this subscriber are only logged here.
        RxUtils.randomIntObservable(fsVideoMap.size())
                .map(i -> fsVideoMap.values().toArray()[i])
                .cast(FSVideo.class)
                .flatMap(fsVideo -> showFsVideo(fsVideo, paramsDict))
                .subscribe(intent -> Logger.d(TAG, "random. init start videoActivity"),
                        o -> Logger.e(TAG, String.format("show random video error.")));
    }



    //compile all params to intent
    private Observable<Intent> showFsVideo(FSVideo fsVideo, Map<String, Object> paramsDict) {
        // Only the outer map is copied; the nested "options" map read next is the caller's own
        // object, so the set* steps below write into it. When "options" is absent a fresh map is
        // used instead.
        return Observable.just(new HashMap<>(paramsDict))
                .map(map -> map.get("options") == null ? new HashMap<String, Object>() : (HashMap<String, Object>)map.get("options"))
                .map(o -> setAdOptions(fsVideo, o))
                .map(optionsMap -> setOptionalResources(optionsMap))
                .map(optionsMap -> setIcon(fsVideo.getImage(), optionsMap))
                .map(optionsMap -> setTitle(fsVideo.getTitle(), optionsMap))
                .map(optionsMap -> setVideo(fsVideo.getVideoFile(), optionsMap))
                .map(optionsMap -> setMarketUrl(fsVideo.getMarketUrl(), optionsMap))
                .map(optionsMap -> setRating(fsVideo.getRating(), optionsMap))
                .map(optionsMap -> setVotes(fsVideo.getVotes(), optionsMap))
                .map(optionsMap -> {
                    optionsMap.put("orientation", fsVideo.getOrientation()); return optionsMap;})
                .flatMap(this::parseOptions)
                .doOnNext(options -> VideoActivity.setCpvOptions(options))
                .map(this::createIntent)
                .doOnError(e -> Logger.e(TAG, e))
                .doOnError(e -> Rx.publish("item_failed_to_show", TAG, "banner_id", fsVideo.getBannerId(), "type", fsVideo.getType(), "ad_kind", paramsDict.get("ad_kind")))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> Logger.d(TAG, "main thread" + Thread.currentThread().getName()))
                .doOnNext(intent -> activityBehaviorSubject.getValue().startActivity(intent));
    }



    private Map<String, Object> setIcon(String url, Map<String, Object> map) {
        Map<String, Object> iconMap = new HashMap<>();

        // Icon and title are written into both static views, so each view gets the same "icon" and
        // "text_of_Title" values.
        iconMap.put("icon", ResourceManager.getInstance(activityBehaviorSubject.getValue()).getImageResources(url));

        setOptionsItemToConfig("first_static_view", iconMap, map);
        setOptionsItemToConfig("second_static_view", iconMap, map);

        return map;
    }



    /**
     * Swaps image names in the caller's static view configs for loaded Bitmaps and returns the
     * same map it was given.
     */
    private Map<String, Object> setOptionalResources(Map<String, Object> map) {
        Map<String, Object> res = new HashMap<>();

        // the second view is only handled when the first one is present
        if (!setFirstStaticView(map, res))
            setSecondStaticView(map, new HashMap<>());

        return map;
    }

    private boolean setFirstStaticView(Map<String, Object> map, Map<String, Object> res) {
        // Returns true when the caller sent no first view, which makes setOptionalResources skip
        // the second view as well; false once the view was processed.
        if (!map.containsKey("first_static_view")) return true;

        // Bitmaps are collected in res and merged only after the loop, since putting into the view
        // map while iterating its entrySet risks a ConcurrentModificationException.
        for (Map.Entry<String, Object> entry : ((Map<String, Object>)map.get("first_static_view")).entrySet()) {
            switch (entry.getKey()) {
                case "background_image":
                    if (entry.getValue() instanceof String) {
                        // Only the last '/'-separated segment names the resource, so
                        // "promo/img/bg.png" looks up "bg.png"; a string with no '/' is used
                        // whole.
                        String name = ((String)entry.getValue()).split("/")[((String)entry.getValue()).split("/").length - 1];
                        Bitmap b = ResourceManager.getInstance(activityBehaviorSubject.getValue()).getImageResources(name);
                        // When no Bitmap is found, the original string stays in the view config
                        // unchanged.
                        if (b != null)
                            res.put(entry.getKey(), b);
                    }
                    break;
            }
        }

        setOptionsItemToConfig("first_static_view", res, map);

        return false;
    }

    private boolean setSecondStaticView(Map<String, Object> map, Map<String, Object> res) {
        if (!map.containsKey("second_static_view")) return true;

        // Same name-to-Bitmap lookup as the first view, applied to the background and the three
        // star images.
        for (Map.Entry<String, Object> entry : ((Map<String, Object>)map.get("second_static_view")).entrySet()) {
        switch (entry.getKey()) {
            case "background_image":
            case "image_of_full_star":
            case "image_of_half_star":
            case "image_of_empty_star":
                if (entry.getValue() instanceof String) {
                    String name = ((String)entry.getValue()).split("/")[((String)entry.getValue()).split("/").length - 1];
                    Bitmap b = ResourceManager.getInstance(activityBehaviorSubject.getValue()).getImageResources(name);
                    if (b != null)
                        res.put(entry.getKey(), b);
                }
                break;
        }
    }

        setOptionsItemToConfig("second_static_view", res, map);

        return false;
    }


    private Map<String, Object> setTitle(String title, Map<String, Object> map) {
        Map<String, Object> titleMap = new HashMap<>();
        titleMap.put("text_of_Title", title);

        setOptionsItemToConfig("first_static_view", titleMap, map);
        setOptionsItemToConfig("second_static_view", titleMap, map);

        return map;
    }

    private Map<String, Object> setAdOptions(FSVideo fsVideo, Map<String, Object> map) {
        Map<String, Object> adOptionsMap = new HashMap<>();
        adOptionsMap.put("banner_id", fsVideo.getBannerId());
        adOptionsMap.put("type", fsVideo.getType());
        setOptionsItemToConfig("ad_options", adOptionsMap, map);

        return map;
    }

    private Map<String, Object> setVideo(String url, Map<String, Object> map) {
        Map<String, Object> playerItem = new HashMap<>();
        // The video entry stores a resource path from ResourceManager, not loaded data.
        playerItem.put("player_item", ResourceManager.getInstance(activityBehaviorSubject.getValue()).getResoursePath(url));

        setOptionsItemToConfig("video_options", playerItem, map);

        return map;
    }

    private Map<String, Object> setVotes(int votes, Map<String, Object> map) {
        Map<String, Object> votesMap = new HashMap<>();
        votesMap.put("count_of_rating", votes);
        setOptionsItemToConfig("second_static_view", votesMap, map);

        return map;
    }

    /**
     * Rating and votes go only into the second static view, as "count_of_rating_stars" and
     * "count_of_rating".
     */
    private Map<String, Object> setRating(Double rating, Map<String, Object> map) {
        Map<String, Object> ratingStarsMap = new HashMap<>();
        ratingStarsMap.put("count_of_rating_stars", rating);
        setOptionsItemToConfig("second_static_view", ratingStarsMap, map);

        return map;
    }

    private Map<String, Object> setMarketUrl(String url, Map<String, Object> map) {
        Map<String, Object> marketMap = new HashMap<>();
        marketMap.put("market_url", url);

        setOptionsItemToConfig("touch_options", marketMap, map);

        return map;
    }

    private Map<String, Object> setOrientation(String orientation, Map<String, Object> map) {
        Map<String, Object> orientationMap = new HashMap<>();
        orientationMap.put("orientation", orientation);

        setOptionsItemToConfig("second_static_view", orientationMap, map);

        return map;
    }


    private Observable<CPVOptions> parseOptions(Map<String, Object> map) {
        return new CPVRequestParametersParser(activityBehaviorSubject.getValue()).optionsWithDictionary(map);
    }

    private Intent createIntent(CPVOptions cpvOptions) {
        // Uses the current activity as the intent's context; cpvOptions is not read here.
        return new Intent(activityBehaviorSubject.getValue(), VideoActivity.class);
    }


    /**
     * Creates the nested map under key when absent, then merges itemMap into it, overwriting equal
     * keys; an existing non-map value under key fails the cast and sends showFsVideo down its
     * error path.
     */
    private Map<String, Object> setOptionsItemToConfig(String key, Map<String, Object> itemMap, Map<String, Object> map) {
        if (!map.containsKey(key)) {
            map.put(key, new HashMap<String, Object>());
        }
        ((Map<String, Object>)map.get(key)).putAll(itemMap);

        return null;
    }
}

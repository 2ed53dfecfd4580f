/*
 * Builds a full-screen video promo from JSON params and later downloads its image and video. The
 * constructor runs one reactive chain per field over getParams() and copies each value into a
 * field. A missing required value or a wrong type becomes an OnErrorNotImplementedException stored
 * in the shared inherited field, and the last one stored is thrown after all chains have run.
 * loadResource builds download URLs from the parsed image and videoFile paths. It fetches each
 * through loadFileResource, which reuses a file already stored, and then replaces both fields with
 * the local file names.
 */
package com.obrinex.crosspromovideo;

import android.annotation.SuppressLint;
import android.content.Context;

import com.obrinex.crosspromovideo.base.AdEntity;
import com.obrinex.sadmanager.utils.ResourceLoader;
import com.obrinex.sadmanager.utils.ResourceManager;
import com.obrinex.utils.Logger;
import com.ssd.rest.HttpRequester;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

@SuppressLint("CheckResult")
public class FSVideo extends AdEntity {

    private static final transient String TAG = "eco-cpv-entity-fsvideo";

    /**
     * Holds the server path parsed in the constructor; once loadResource succeeds, image and
     * videoFile hold local file names instead.
     */
    private String image;
    private String title;
    private int votes;
    private double rating;
    private String marketUrl;
    private String videoFile;

    private String orientation;

    public String getImage() {
        return image;
    }
    public String getTitle() {
        return title;
    }
    public int getVotes() {
        return votes;
    }
    public double getRating() {
        return rating;
    }
    public String getMarketUrl() {
        return marketUrl;
    }
    public String getVideoFile() {
        return videoFile;
    }

    /**
     * Parses every field at construction, so a bad payload fails here rather than at display time;
     * orientation must be non-null because it is compared with equals below.
     */
    protected FSVideo(final JSONObject data, final String orientation){
        super(data);

        this.orientation = orientation;

        // image, title and market_url are required. switchIfEmpty turns a missing key into an
        // error. onErrorResumeNext wraps a failed cast, such as a number under "image", in the
        // same exception type, so the cast in the error handler holds.
        getParams().filter(params -> params.containsKey("image"))
                .map(params -> (String) params.get("image"))
                .map(value -> {
                    image = value;
                    return image;
                })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nFSvideo: image parse error", throwable)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nFSvideo: image not found", null)))
                .subscribe(value -> Logger.v(TAG, String.format("image: %s", value)),
                        throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

        getParams().filter(params -> params.containsKey("title"))
                .map(params -> (String) params.get("title"))
                .map(value -> {
                    title = value;
                    return title;
                })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nFSvideo: title parse error", throwable)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nFSvideo: title not found", null)))
                .subscribe(value -> Logger.v(TAG, String.format("title: %s", value)),
                        throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

        // votes and rating are optional: defaultIfEmpty gives 87340 votes and a 4.5 rating when
        // the key is absent. These chains therefore only fail on a value that is not an Integer or
        // Double.
        getParams().filter(params -> params.containsKey("votes"))
                .map(params -> (Integer) params.get("votes"))
                .defaultIfEmpty(87340)
                .map(value -> {
                    votes = value;
                    return votes;
                })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nFSvideo: votes parse error", throwable)))
                .subscribe(value -> Logger.v(TAG, String.format("votes: %s", value)),
                        throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

        getParams().filter(params -> params.containsKey("rating"))
                .map(params -> (Double) params.get("rating"))
                .defaultIfEmpty(4.5)
                .map(value -> {
                    rating = value;
                    return rating;
                })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nFSvideo: rating parse error", throwable)))
                .subscribe(value -> Logger.v(TAG, String.format("rating: %s", value)),
                        throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

        getParams().filter(params -> params.containsKey("market_url"))
                .map(params -> (String) params.get("market_url"))
                .map(value -> {
                    marketUrl = value;
                    return marketUrl;
                })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nFSvideo: market_url parse error", throwable)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nFSvideo: market_url not found", null)))
                .subscribe(value -> Logger.v(TAG, String.format("market_url: %s", value)),
                        throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable );

        // The comparison is exact and case-sensitive. For example, "portrait" reads
        // video_file_portrait, while "Portrait" or "landscape" both read video_file_landscape.
        final String targetKey = (orientation.equals("portrait"))
            ? "video_file_portrait" : "video_file_landscape";

        getParams().filter(params -> params.containsKey(targetKey))
                .map(params -> (String) params.get(targetKey))
                .filter(value -> !value.isEmpty())
                .map(value -> {
                    videoFile = value;
                    return videoFile;
                })
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nFSvideo: video parse error", throwable)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nFSvideo: video not found", null)))
                .subscribe(value -> Logger.v(TAG, String.format("video: %s", value)),
                        throwable -> onErrorNotImplementedException = (OnErrorNotImplementedException) throwable);

        // Rethrow the last parse error recorded by the chains above
        if(onErrorNotImplementedException != null) throw onErrorNotImplementedException;
    }

    public String getOrientation() {
        return orientation;
    }

    /**
     * The video Single is deferred, so its existence check and loader are only set up after the
     * image load has completed. Errors are logged and then swallowed, so on failure the returned
     * Observable completes without emitting. On success it emits imageName, which was computed
     * before the fields were rewritten.
     */
    @Override
    public Observable<Object> loadResource(Context context, String url) {

        // Keeps the last path segment as the local file name: "promo/img/a.png" gives "a.png". The
        // full path is still appended to url for the download.
        final String imageName = image.split("/")[image.split("/").length - 1];
        final String videoName = videoFile.split("/")[videoFile.split("/").length - 1];

        // Loads the image first, then the video; emits the image file name on success
        return Completable.fromSingle(
                    loadFileResource(context, imageName, url + image)
                        .doOnSuccess(s -> image = s)
                )
                .andThen(
                        Single.defer(() -> loadFileResource(context, videoName, url + videoFile)
                                .doOnSuccess(s -> videoFile = s)
                        )
                )
                .doOnError(e -> Logger.e(TAG, "error loaded:  " + e.getMessage(), e))
                .subscribeOn(Schedulers.io())
                .toObservable()
                .onErrorResumeNext((Throwable th) -> Observable.empty())
                .map( o -> imageName);
    }

    // Returns the file name at once if the file is already stored, otherwise downloads and saves it
    public Single<String> loadFileResource(Context context, final String fileName, final String url) {

        final ResourceManager rm = ResourceManager.getInstance(context);
        // A new requester is made on each call. Its loader is created at once, because Single.just
        // takes a ready value, while the request itself runs only when the Single is subscribed,
        // inside the map below.
        final HttpRequester requester = new HttpRequester();

        // A file already saved under fileName returns at once with no network call, even if it
        // came from a different URL with the same last segment. Otherwise the response body is
        // written to storage and logged, and the Single succeeds with fileName. Any failure is
        // logged with the file name and passed on.
        if(rm.checkExist(fileName)) return Single.just(fileName);
        else return Single.just(requester.create(ResourceLoader.Loader.class))

                .map(loader -> loader.getResource(url))
                .map(okResponse -> okResponse.body().bytes()).toObservable()
                .doOnNext(bytes -> rm.saveByteToFile(bytes, fileName))
                .doOnNext(bytes -> Logger.v(TAG,"loaded : " + url + " --> " + fileName ))
                .map( bytes -> fileName)
                .firstOrError()
                .doOnError(e -> Logger.e(TAG, "Ошибка загрузки " + fileName))
                ;

    }
}

/*
 * A full-screen offer ad whose content is an HTML page. The constructor reads the page path from
 * the "html" param, and loadResource then downloads it from the host, rewrites its message calls
 * for Android, and caches it. The field htmlFilePath holds the remote path until a load succeeds,
 * and the local filename after that. loadFileResource builds its URL from that field, so it
 * expects the remote path to still be there.
 */
package com.obrinex.crosspromofs;

import android.annotation.SuppressLint;
import android.content.Context;

import com.obrinex.crosspromofs.base.AdEntity;
import com.obrinex.sadmanager.utils.ResourceLoader;
import com.obrinex.sadmanager.utils.ResourceManager;
import com.obrinex.utils.Logger;
import com.ssd.rest.HttpRequester;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

@SuppressLint("CheckResult")
public class FSOffer extends AdEntity {

    private transient final static String TAG = "eco-cpv-entity-offer";

    private String htmlFilePath;
    private String orientation;

    protected FSOffer(JSONObject jsonObject, String orientation) {
        super(jsonObject);
        this.orientation = orientation;
        // Errors are stored in the inherited onErrorNotImplementedException field. A missing
        // "html" key, or a failed cast or mapping, ends up there.
        getParams()
                .filter(jsonParams -> jsonParams.containsKey("html"))
                .map(jsonParams -> (String)jsonParams.get("html"))
                .map(pathHtml -> htmlFilePath=pathHtml)
                .onErrorResumeNext((Throwable t) -> Observable.error(new OnErrorNotImplementedException("\nFSOffer: html parse error",t)))
                .switchIfEmpty(Observable.error(new OnErrorNotImplementedException("\nFSOffer: html not found",null)))
                .subscribe(s -> Logger.v(TAG,String.format("html: %s", s)), t -> onErrorNotImplementedException= (OnErrorNotImplementedException) t);
        // The error is rethrown here, so a broken entity is never constructed.
        if (this.onErrorNotImplementedException!=null) {
            throw this.onErrorNotImplementedException;
        }

    }

    public String getHtmlFilePath() {
        return htmlFilePath;
    }

    public String getOrientation() {
        return orientation;
    }

    @Override
    public Observable<Object> loadResource(Context context, String host) {
        // The local name is the last path segment: "offers/x/index.html" becomes "index.html".
        String[] htmlParts = htmlFilePath.split("/");
        String filename = htmlParts[htmlParts.length-1];
        // Runs on the io scheduler. A failure is logged and turned into an empty stream, so
        // callers see completion with no item. A success emits the filename, not the stored path.
        return Completable.complete()
                .andThen(loadFileResource(context,filename,host)
                                .doOnSuccess(path -> htmlFilePath=path)) // storing local path
                .doOnError(throwable -> Logger.e(TAG,"error loaded: "+filename,throwable))
                .subscribeOn(Schedulers.io())
                .toObservable()
                .onErrorResumeNext(Observable.empty())
                .map(path -> filename);
    }

    public Single<String> loadFileResource(Context context, String filename, String host) {
        ResourceManager resourceManager = ResourceManager.getInstance(context);
        HttpRequester httpRequester = new HttpRequester();

        // A cached file skips the network. Otherwise the page is fetched, rewritten, saved under
        // filename, and the field is switched to that local name.
        return ((resourceManager.checkExist(filename))
                ? Single.just(filename)
                : Single.just(httpRequester.create(ResourceLoader.Loader.class))
                    .map(loader -> loader.getResource(host + htmlFilePath))
                    .map(resp -> resp.body().bytes())
                    .map(bytes -> new String(bytes))
                    .map(html -> replaceWebKitMessageHandlersPostMessage(html))
                    .map(html -> html.getBytes())
                    .toObservable()
                    .doOnNext(body -> resourceManager.saveByteToFile(body, filename))
                    .doOnNext(body -> Logger.v(TAG,"loaded : " +htmlFilePath+"->"+filename))
                    .doOnNext(body ->  htmlFilePath=filename)
                    .map(bytes -> filename)
                    .firstOrError());
    }

    /**
     * Replaces webkit.messageHandlers.NAME.postMessage calls with Android.NAME.
     * @param html html page data
     * @return returns processed html page data
     */
    private String replaceWebKitMessageHandlersPostMessage(String html) {
        // Group 2 captures the handler name.
        Pattern pattern = Pattern.compile("(webkit.messageHandlers).(\\w+).(postMessage)");
        Matcher matcher = pattern.matcher(html);
        // Each match swaps every occurrence of that handler's call, so
        // "webkit.messageHandlers.close.postMessage" becomes "Android.close". The matcher still
        // scans the original text, so repeated names are simply replaced again.
        while (matcher.find()) {
            String group = matcher.group(2);
            html = html.replaceAll("webkit.messageHandlers." + group + ".postMessage", "Android." + group);
            Logger.d(TAG, group);
        }
        return html;
    }

}

/*
 * Shows an offer page in a WebView and relays its lifecycle to a LoadOfferCallback. Main-frame
 * http(s) requests seen in shouldInterceptRequest are posted to the main looper, which stops the
 * load and hands the URL to an external app through an ACTION_VIEW intent. After each finished
 * page a script defines window.webkit.messageHandlers forwarding to an object named Android, then
 * finish-load and, 500 ms later, shown events are emitted. Load and HTTP errors each emit 0 on the
 * error sink.
 */
package com.obrinex.crosspromofs.offerView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Offer page client: keeps navigation inside the WebView, but sends a page's http(s) navigation
 * (a followed link) to an external app, adds the window.webkit bridge after load and reports
 * load, shown and error events to the callback.
 */
public class OfferWebViewClient extends WebViewClient {
  /**
   * Set once in the constructor; its onFSFinishLoad, onFSShown and onFSError sinks receive the
   * events pushed by the callbacks below.
   */
  LoadOfferCallback loadOfferCallback;

  public OfferWebViewClient(LoadOfferCallback loadOfferCallback) {
    this.loadOfferCallback = loadOfferCallback;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    // Returning false lets the WebView load the URL itself; sending links out is done in
    // shouldInterceptRequest instead.
    return false;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
    return false;
  }

  @Override
  public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      final String url = request.getUrl().toString();
      // An http or https navigation of the page (a followed link) triggers this; the page's own
      // scripts, images and fonts, and other schemes, load in place.
      if (request.isForMainFrame() && (url.startsWith("http://") || url.startsWith("https://"))) {
        // Posted because this callback runs on a WebView background thread, while stopLoading and
        // startActivity need the UI thread; the super result below is still returned.
        new Handler(Looper.getMainLooper()).post(() -> {
          view.stopLoading();
          openLinkInBrowser(view.getContext(), url);
        });
      }
    }

    return super.shouldInterceptRequest(view,request);
  }

  @Override
  public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
    // Below Lollipop this overload carries no frame information, so every http(s) request, scripts
    // and images included, takes the same path.
    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP &&
      (url.startsWith("http://") || url.startsWith("https://"))) {
      new Handler(Looper.getMainLooper()).post(() -> {
        view.stopLoading();
        openLinkInBrowser(view.getContext(), url);
      });
    }

    return super.shouldInterceptRequest(view,url);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    // Each of the seven handlers' postMessage calls the same-named method on a JavaScript object
    // called Android, so the view must expose an interface under that name; this runs after every
    // finished page.
    view.loadUrl("javascript:window.webkit = { messageHandlers:{purchase:{ postMessage:function(params) { Android.purchase(params) }},restorePurchases:{ postMessage:function(params) { Android.restorePurchases(params) }},durationTimeToSpecialOfferIsUp:{ postMessage:function(params) { Android.durationTimeToSpecialOfferIsUp(params) }},needClose:{ postMessage:function(params) { Android.needClose(params) }},bannerSpaceWorked:{postMessage:function(params) { Android.bannerSpaceWorked(params) }},getPreferences:{postMessage:function(params) { Android.getPreferences(params) }},setPreferences:{postMessage:function(params) { Android.setPreferences(params) }},}}");

    loadOfferCallback.onFSFinishLoad().onNext(1);

    // The shown event follows finish-load by 500 ms and is delivered on the main thread; a timer
    // error is only logged.
    Observable.timer(500, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(tick -> {
        loadOfferCallback.onFSShown().onNext(1);
      }, error -> Logger.e("offer-view", "error", error))
    ;
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    super.onReceivedError(view, request, error);
    // onReceivedError reports 0 after the default handling, and nothing here stops the shown event
    // already scheduled for that page.
    loadOfferCallback.onFSError().onNext(0);
  }

  @Override
  public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
    super.onReceivedHttpError(view, request, error);
    // HTTP error statuses count as load failures and also send 0.
    loadOfferCallback.onFSError().onNext(0);
  }

  // -----------------------------
  // Private Methods
  // -----------------------------
  private void openLinkInBrowser(Context context, String url) {
    // ACTION_VIEW on the parsed http(s) URI lets the system pick a browser or app, started from
    // the WebView's context.
    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    context.startActivity(i);
  }

  // -----------------------------
  // Other Methods
  // -----------------------------
  public String getMimeType(String url) {
    String type = null;
    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
    if (extension != null) {
      if (extension.equals("js"))
        return "text/javascript";
      else if (extension.equals("woff"))
        return "application/font-woff";
      else if (extension.equals("woff2"))
        return "application/font-woff2";
      else if (extension.equals("ttf"))
        return "application/x-font-ttf";
      else if (extension.equals("eot"))
        return "application/vnd.ms-fontobject";
      else if (extension.equals("svg"))
        return "image/svg+xml";
      // Any other extension comes from the platform table, which gives null for an unknown one.
      type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
    return type;
  }
}

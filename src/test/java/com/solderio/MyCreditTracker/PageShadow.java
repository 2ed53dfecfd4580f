package com.solderio.MyCreditTracker;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric's WebView runs no page. This one stands in for the engine's part that the app sees:
 * it records every address the app loads (javascript: ones are what the app hands the page) and
 * reports each page as loaded to the WebViewClient, as a real engine would once it had.
 */
@Implements(WebView.class)
public class PageShadow extends ShadowWebView {

    public static final List<String> loaded = new ArrayList<>();

    @RealObject
    private WebView webView;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        synchronized (loaded) {
            loaded.add(url);
        }
        System.out.println("[page] " + (url.length() > 200 ? url.substring(0, 200) + "..." : url));
        WebViewClient client = getWebViewClient();
        if (client != null && !url.startsWith("javascript:")) {
            new Handler(Looper.getMainLooper()).post(() -> {
                client.onPageStarted(webView, url, null);
                client.onPageFinished(webView, url);
            });
        }
    }
}

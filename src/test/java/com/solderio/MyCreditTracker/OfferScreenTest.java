/*
 * Runs the app until its content loads, then follows one offer from its cached page through
 * display, countdown, link handling and close. It then tries two other ways in: a show request
 * published on the bus, and the page asking to close. Page loads are seen through
 * PageShadow.loaded, screens and bus events through AppHost, and links opened elsewhere through
 * host.opened. The request helper builds WebResourceRequest objects so the screen's WebViewClient
 * can be fed requests without a page engine.
 */
package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.obrinex.crosspromofs.OfferActivity;
import com.obrinex.rxbase.Rx;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Job 9: the offer page is downloaded and cached with its message-handler calls pointed at the
 * app's interface, and the offer screen shows it with a countdown (four seconds and yellow digits,
 * from the config's options) before the close button; only a followed link opens another app.
 * A random offer show opens it too, and a bad offer load leaves later loads working.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class OfferScreenTest {

    @Test
    public void offerShowsTheCachedPageCountsDownAndCloses() throws Exception {
        AppHost host = new AppHost().startForContent();
        // The page is cached in the external cache dir under its banner id before any offer is
        // shown.
        File page = new File(host.app.getExternalCacheDir(), "cp_offer_1.html");
        assertTrue(page.isFile());
        String saved = new String(Files.readAllBytes(page.toPath()), "UTF-8");
        // The saved copy already has its getPreferences calls rewritten to the Android interface.
        assertTrue(saved.contains("window.Android.getPreferences(") && !saved.contains("messageHandlers.getPreferences"));

        // A level_complete event for level 3 is what brings the offer up in this run.
        host.call("AdsModule", "sendAEventWithParams", new JSONArray("[\"level_complete\", \"{\\\"level\\\": \\\"3\\\"}\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.current() instanceof OfferActivity));
        assertTrue(PageShadow.loaded.contains("file://" + page.getPath()));
        assertTrue(host.bus("item_shown").stream().anyMatch(event -> "offer".equals(((Map<?, ?>) event).get("ad_kind"))));

        Button counter = host.current().findViewById(com.obrinex.crosspromofs.R.id.video_downcounter);
        View close = host.current().findViewById(com.obrinex.crosspromofs.R.id.close);
        // The counter starts from the options' four seconds, and three pumped seconds give it time
        // to show that first digit.
        assertTrue(host.pumpUntil(ofSeconds(3), () -> "4".contentEquals(counter.getText())));
        assertEquals(0xFFFFEB3B, counter.getCurrentTextColor());
        assertEquals(View.GONE, close.getVisibility());
        // The close appears only once the countdown ends, within the next six seconds, and the
        // counter is hidden by then.
        assertTrue(host.pumpUntil(ofSeconds(6), () -> close.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, counter.getVisibility());

        WebView web = host.current().findViewById(com.obrinex.crosspromofs.R.id.mywebview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A request for one of the page's parts rather than the page itself opens nothing, even
        // after a pumped second.
        client.shouldInterceptRequest(web, request("https://acs0.company.example/cp/offers/font.woff", false));
        host.pump(ofSeconds(1));
        assertTrue(host.opened.isEmpty());
        // A main-frame request counts as a followed link, so it is opened in another app with the
        // same address as the intent's data.
        client.shouldInterceptRequest(web, request("https://example.com/terms", true));
        assertTrue(host.pumpUntil(ofSeconds(3), () -> !host.opened.isEmpty()));
        assertEquals("https://example.com/terms", host.opened.get(0).getDataString());

        host.tap("close");
        assertTrue(host.pumpUntil(ofSeconds(3), () -> host.closed.contains(OfferActivity.class)));
        assertTrue(host.bus("item_closed").stream().anyMatch(event -> "cp_offer_1".equals(((Map<?, ?>) event).get("banner_id"))));

        // A show request published on the bus opens the offer without the level event, and the
        // page's needClose call below closes it.
        Rx.publish("show_offer_eco_fs", "test", new HashMap<>());
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.current() instanceof OfferActivity));
        host.page("needClose", "");
        assertTrue(host.pumpUntil(ofSeconds(3), () -> !(host.current() instanceof OfferActivity)));

        String offer = "{\"banner_id\": \"cp_offer_2\", \"type\": \"offer\", \"engine\": \"eco_fs\", \"name\": \"Offer 2\", \"updated\": 1";
        // This first load has no html field; the second load, sent straight after it, must still
        // load and report cp_offer_2.
        Rx.publish("load_offer_eco_fs", "test", new JSONObject(offer + "}"));
        Rx.publish("load_offer_eco_fs", "test", new JSONObject(offer + ", \"html\": \"/cp/offers/cp_offer_1.html\"}"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.bus("smart_ad_loaded").stream().anyMatch(event -> "cp_offer_2".equals(((Map<?, ?>) event).get("banner_id")))));
    }

    /** A request the page's engine hands its client: the page itself (a link) or one of its parts. */
    private static WebResourceRequest request(String url, boolean forMainFrame) {
        // getUrl returns the given address and every other method returns forMainFrame, so only
        // getUrl and methods returning a boolean, such as isForMainFrame, may be called on the
        // proxy.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : forMainFrame);
    }
}

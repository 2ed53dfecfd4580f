/*
 * Opens an offer and then plays both sides of its purchase and preference bridge. js calls the app
 * module as the JS side would, host.page calls the page interface as the page would, and pageGot
 * looks for the exact javascript: call the page was handed. Requests from the page show up in
 * host.jsEvents. A default uncaught-exception handler collects errors from any thread, so the end
 * of the test can check that late results crashed nothing.
 */
package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.obrinex.crosspromofs.OfferActivity;
import com.obrinex.preferences.PreferenceStorage;
import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Logger;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 12 and 13: the offer page asks JS to buy or restore through its interface, JS hands the
 * catalogues, results and errors back to the page, and the page and JS share its preferences; a
 * bad preference request is dropped alone, and results that come after the page closed reach no
 * one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class PurchaseBridgeTest {

    @Test
    public void pageAndJsTalkThroughTheBridge() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        AppHost host = new AppHost().startForContent();
        host.call("AdsModule", "sendAEventWithParams", new JSONArray("[\"level_complete\", \"{\\\"level\\\": \\\"3\\\"}\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.current() instanceof OfferActivity));
        // One more second lets the offer page finish loading before the bridge is used.
        host.pump(ofSeconds(1));

        js(host, "setInAppData", "[{\"name\": \"premium_month\", \"price\": \"1.99\"}]");
        js(host, "setSubscriptionsData", "[{\"name\": \"premium_year\", \"price\": \"9.99\"}]");
        // Both catalogues arrive as one call, with each item keyed by its name and the name taken
        // out: {"name": "premium_month", "price": "1.99"} becomes
        // "premium_month":{"price":"1.99"}.
        assertTrue(pageGot("setPurchasesInformation('{\"inapps\":{\"premium_month\":{\"price\":\"1.99\"}},\"subscriptions\":{\"premium_year\":{\"price\":\"9.99\"}}}')"));

        host.page("purchase", "premium_month");
        host.page("purchase", "premium_year");
        host.page("restorePurchases", "");
        host.pump(ofSeconds(1));
        // A buy request carries the whole catalogue item whose name the page asked for.
        assertTrue(host.jsEvents.contains("purchaseBuyRequest {\"name\":\"premium_month\",\"price\":\"1.99\"}"));
        assertTrue(host.jsEvents.contains("purchaseBuyRequest {\"name\":\"premium_year\",\"price\":\"9.99\"}"));
        assertTrue(host.jsEvents.contains("purchaseRestoreRequest"));

        js(host, "sendPurchaseInfo", "inapps", "{\"id\": \"t1\"}");
        js(host, "sendPurchaseInfo", "subscriptions", "{\"id\": \"t2\"}");
        js(host, "sendRestoreInfo", "{\"id\": \"t3\"}");
        js(host, "sendSubRestoreInfo", "{\"id\": \"t4\"}");
        js(host, "sendStoreError", "{\"code\": \"e1\"}");
        js(host, "sendRestoreError", "{\"code\": \"e2\"}");
        // The kind given to sendPurchaseInfo becomes the key, and restores go under inapps or
        // subscriptions depending on the method. Store errors go to setPurchasesInformation and
        // restore errors go to purchaseDidRestore, both under errors.
        assertTrue(pageGot("purchaseDidComplete('{\"inapps\":{\"id\":\"t1\"}}')"));
        assertTrue(pageGot("purchaseDidComplete('{\"subscriptions\":{\"id\":\"t2\"}}')"));
        assertTrue(pageGot("purchaseDidRestore('{\"inapps\":{\"id\":\"t3\"}}')"));
        assertTrue(pageGot("purchaseDidRestore('{\"subscriptions\":{\"id\":\"t4\"}}')"));
        assertTrue(pageGot("setPurchasesInformation('{\"errors\":{\"code\":\"e1\"}}')"));
        assertTrue(pageGot("purchaseDidRestore('{\"errors\":{\"code\":\"e2\"}}')"));

        js(host, "setPreferenceStorage", "dark", "theme");
        // The first argument is the value and the second the key, as the theme/dark pair read back
        // below shows; the page is then told with an empty argument.
        assertTrue(pageGot("preferencesDidChange('')"));
        // Requests that are not JSON are dropped, and the valid requests after them still work.
        host.page("setPreferences", "not json");
        host.page("getPreferences", "not json");
        Rx.publish("get_preference", "offer", "theme");
        host.page("setPreferences", "{\"offer_seen\": \"yes\"}");
        host.page("getPreferences", "[\"theme\", \"offer_seen\"]");
        host.pump(ofSeconds(1));
        assertEquals("yes", PreferenceStorage.getString(host.app, PreferenceStorage.CROSSPROMO_FS_ENVIRONMENT, "offer_seen"));
        // The answer holds both the key set from the JS side and the one set by the page.
        assertTrue(PageShadow.loaded.stream().anyMatch(url -> url.startsWith("javascript:currentPreferences(")
                && url.contains("\"theme\":\"dark\"") && url.contains("\"offer_seen\":\"yes\"")));

        host.page("needClose", "");
        assertTrue(host.pumpUntil(ofSeconds(3), () -> host.closed.contains(OfferActivity.class)));
        Logger.setLogLevel(Log.ERROR); // the page view logs what fails to reach its page
        js(host, "sendStoreError", "{\"code\": \"e3\"}");
        js(host, "sendRestoreError", "{\"code\": \"e4\"}");
        host.pump(ofSeconds(1));
        assertTrue(crashes.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("eco-cpfs-player").isEmpty());
    }

    /**
     * Each argument becomes a string in the JSON array, and the helper then pumps for zero seconds
     * before the caller checks the page.
     */
    private static void js(AppHost host, String method, String... args) throws Exception {
        host.call("AdsModule", method, new JSONArray(java.util.Arrays.asList(args)));
        host.pump(ofSeconds(0));
    }

    private static boolean pageGot(String call) {
        return PageShadow.loaded.contains("javascript:" + call);
    }
}

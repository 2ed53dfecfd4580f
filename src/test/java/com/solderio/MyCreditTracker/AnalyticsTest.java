package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 5: analytics from JS and from the app reach Flurry and, through BeMetrics, the receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PageShadow.class, FlurryEvents.class})
public class AnalyticsTest {

    @Test
    public void eventsReachFlurryAndTheReceiver() throws Exception {
        AppHost host = new AppHost().start();
        host.call("AdsModule", "initSdk", new JSONArray("[true]"));
        host.call("AdsModule", "sendAEvent", new JSONArray("[\"level_end\"]"));
        host.call("AdsModule", "sendAEventWithParams", new JSONArray("[\"level_start\", \"{\\\"level\\\": 3}\"]"));
        host.call("AdsModule", "sendAEventWithParams", new JSONArray("[\"menu_open\", \"\"]"));
        host.app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);

        assertTrue(host.pumpUntil(ofSeconds(45), () -> {
            String received = AppHost.receivedEvents().toString();
            return received.contains("\"event_name\":\"level_end\"") && received.contains("\"event_name\":\"menu_open\"")
                    && received.contains("\"event_name\":\"app_install_sys\"") && received.contains("\"event_name\":\"app_start_sys\"")
                    && received.contains("\"event_name\":\"app_hide_sys\"")
                    && received.contains("\"event_name\":\"level_start\",\"event_properties\":[{\"name\":\"level\",\"value\":\"3.0\",\"type\":\"string\"}]");
        }));
        String flurry = FlurryEvents.logged.toString();
        assertTrue(flurry.contains("level_end {"));
        assertTrue(flurry.contains("level_start {level=3.0"));
        assertTrue(flurry.contains("menu_open {"));
        assertTrue(flurry.contains("app_start_sys {"));
        assertTrue(flurry.contains("app_install_sys {"));
        assertTrue(flurry.contains("app_hide_sys {"));
    }
}

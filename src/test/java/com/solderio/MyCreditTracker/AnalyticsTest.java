/*
 * Drives analytics end to end: JS-style calls into AdsModule, a UI-hidden trim and a timed event
 * published on the bus, then one bounded wait for the receiver before Flurry's recorded log is
 * read, since delivery to the receiver runs on background threads. The timed event's end is
 * published only after that log is checked, so the test sees level_play first open and then
 * closed.
 */
package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;

import com.obrinex.analytics.SessionManager;
import com.obrinex.rxbase.Rx;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** Job 5: analytics from JS and from the app reach Flurry and, through BeMetrics, the receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PageShadow.class, FlurryEvents.class})
public class AnalyticsTest {

    @Test
    public void eventsReachFlurryAndTheReceiver() throws Exception {
        AppHost host = new AppHost().start();
        host.call("AdsModule", "initSdk", new JSONArray("[true]"));
        host.call("AdsModule", "sendAEvent", new JSONArray("[\"level_end\"]"));
        // The params arrive as a JSON string; the number 3 comes out as the string "3.0", typed
        // string, both in the receiver's event_properties and in Flurry's map.
        host.call("AdsModule", "sendAEventWithParams", new JSONArray("[\"level_start\", \"{\\\"level\\\": 3}\"]"));
        // An empty params string still gets menu_open to the receiver and to Flurry.
        host.call("AdsModule", "sendAEventWithParams", new JSONArray("[\"menu_open\", \"\"]"));
        // Hiding the UI is what yields app_hide_sys in both places.
        host.app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // A timed event runs until its end is published.
        Rx.publish(Rx.ANALYTIC_LOG_TIMED_EVENT, "AnalyticsTest", Rx.EVENT_NAME, "level_play", Rx.MAP, new HashMap<>(), "sessions_json", new JSONObject());

        // One wait covers all six names; app_install_sys and app_start_sys come from the app's own
        // start, not from the calls above.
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
        assertTrue(flurry.contains("level_play timed {"));
        // Nothing ends level_play before the end event below is published.
        assertFalse(flurry.contains("level_play ended"));
        Rx.publish("analytic_end_timed_event", "AnalyticsTest", Rx.EVENT_NAME, "level_play", Rx.MAP, new HashMap<>(), "sessions_json", new JSONObject());
        assertTrue(host.pumpUntil(ofSeconds(5), () -> FlurryEvents.logged.toString().contains("level_play ended")));
        // The session started with the app's first activity.
        assertTrue(new SessionManager().getSessionDuration() >= 0);
    }
}

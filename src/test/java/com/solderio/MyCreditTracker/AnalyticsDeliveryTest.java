package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

/**
 * BeMetrics keeps each event in its database until the receiver has it: a sent block is deleted,
 * a refused one (HTTP 400) is dropped, one met by a server error is sent again later, and a crash
 * is stored at once, as a system event, and sent like any event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class AnalyticsDeliveryTest {

    @Test
    public void eventsAreStoredUntilSentAndDroppedWhenRefused() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        AppHost host = new AppHost().start();
        host.call("AdsModule", "initSdk", new JSONArray("[true]"));
        assertTrue(host.pumpUntil(ofSeconds(40), () -> AppHost.receivedEvents().toString().contains("app_install_sys")));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.storedAnalytics().stream().noneMatch(event -> event.contains("app_install_sys"))));

        StandIn.fail("bh0.company.example", 400);
        host.call("AdsModule", "sendAEvent", new JSONArray("[\"refused_event\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.storedAnalytics().stream().anyMatch(event -> event.contains("refused_event"))));
        assertTrue(host.pumpUntil(ofSeconds(40), () -> host.storedAnalytics().stream().noneMatch(event -> event.contains("refused_event"))));
        // A server error keeps the event stored, and a later send delivers it.
        StandIn.fail("bh0.company.example", 503);
        long posts = AppHost.standInRequests().stream().filter(line -> line.startsWith("POST https://bh0")).count();
        host.call("AdsModule", "sendAEvent", new JSONArray("[\"delayed_event\"]"));
        assertTrue(host.pumpUntil(ofSeconds(40), () -> AppHost.standInRequests().stream().filter(line -> line.startsWith("POST https://bh0")).count() > posts));
        StandIn.fail("bh0.company.example", null);
        assertTrue(host.pumpUntil(ofSeconds(40), () -> AppHost.receivedEvents().toString().contains("delayed_event")));

        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("test crash"));
        assertTrue(host.storedAnalytics().stream().anyMatch(event -> event.contains("app_crash_sys") && event.contains("test crash")
                && event.contains("\"custom\":false")));
        assertTrue(crashes.get(0).getMessage().equals("test crash"));
        assertTrue(host.pumpUntil(ofSeconds(40), () -> AppHost.receivedEvents().toString().contains("test crash")));
        assertFalse(AppHost.receivedEvents().toString().contains("refused_event"));
    }
}

/*
 * Drives the content path end to end through the JS bridge. After startForContent, the test waits
 * for a rewarded video and for a banner space offering show_video to be reported ready. It then
 * sends level_complete with level 3 and expects the offer screen, and sends show_video and expects
 * the video screen, a reward and a completed close. JS events land in host.jsEvents and bus
 * messages in host.bus, and each step polls them.
 */
package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertTrue;

import com.obrinex.crosspromofs.OfferActivity;
import com.obrinex.crosspromovideo.VideoActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/**
 * Job 7: the fetched content loads, an analytics event named like a banner space shows its next
 * ready item, and the manager's callbacks reach JS as AdsModule's events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class ContentEventsTest {

    @Test
    public void eventShowsContentAndJsHearsOfIt() throws Exception {
        AppHost host = new AppHost().startForContent();
        // Both readiness signals are needed before any event, and the banner-space event must
        // carry the show_video entry.
        assertTrue(host.pumpUntil(ofSeconds(40), () -> host.jsEvents.contains("rewardedVideoIsReadyToShow")
                && host.jsEvents.stream().anyMatch(event -> event.startsWith("bannerSpaceReady [") && event.contains("{\"show_video\":{}}"))));

        // The parameters are a JSON string inside the JSON array, hence the doubled escaping; with
        // level 3 the offer is what is shown.
        host.call("AdsModule", "sendAEventWithParams", new JSONArray("[\"level_complete\", \"{\\\"level\\\": \\\"3\\\"}\"]"));
        assertTrue(host.pumpUntil(ofSeconds(10), () -> host.current() instanceof OfferActivity));
        assertTrue(host.bus("show_cp_offer_1").size() == 1);
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.jsEvents.contains("fullScreenContentWillAppear offer")));
        host.page("needClose", "");
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.jsEvents.contains("fullScreenContentDidDisappear offer")));
        host.pump(ofSeconds(3)); // full-screen requests within three seconds of the last are dropped

        host.call("AdsModule", "sendAEvent", new JSONArray("[\"show_video\"]"));
        assertTrue(host.pumpUntil(ofSeconds(10), () -> host.current() instanceof VideoActivity));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.jsEvents.contains("rewardedVideoWillAppear")));
        // The reward must reach the bus before close is tapped; item_closed then carries
        // item_completed true.
        assertTrue(host.pumpUntil(ofSeconds(10), () -> !host.bus("item_rewarded").isEmpty()));
        host.tap("close");
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.jsEvents.contains("rewardedVideoDidDisappear true")));
        assertTrue(host.bus("item_closed").stream().anyMatch(event -> Boolean.TRUE.equals(((Map<?, ?>) event).get("item_completed"))));
    }
}

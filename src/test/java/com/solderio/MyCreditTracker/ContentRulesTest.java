package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.obrinex.crosspromofs.OfferActivity;
import com.obrinex.crosspromovideo.VideoActivity;
import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.SadManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/**
 * The rules content rests on: a space that is not forced shows only what the current flow step
 * allows; an event's parameters pick among the spaces of one name; a show that fails is reported;
 * a flow step's settings reach each space's items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class ContentRulesTest {

    @Test
    public void flowParametersAndFailures() throws Exception {
        AppHost host = new AppHost().startForContent();

        // "menu_open" offers an offer in a space that is not forced; the flow's pause step has none.
        assertTrue(host.pumpUntil(ofSeconds(30), () -> lastReady(host).contains("show_video") && !lastReady(host).contains("menu_open")));
        assertFalse(SadManager.isContentReadyForEventWithName("menu_open", Collections.emptyMap()));
        host.call("AdsModule", "sendAEvent", new JSONArray("[\"menu_open\"]"));
        host.pump(ofSeconds(3));
        assertFalse(host.launched.contains(OfferActivity.class));
        assertTrue(host.pumpUntil(ofSeconds(30), () -> lastReady(host).contains("menu_open")));
        host.call("AdsModule", "sendAEvent", new JSONArray("[\"menu_open\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.current() instanceof OfferActivity));
        host.page("needClose", "");
        host.pump(ofSeconds(3));

        // Of the two "level_complete" spaces, level 5 picks the video one, shown as an interstitial.
        host.call("AdsModule", "sendAEventWithParams", new JSONArray("[\"level_complete\", \"{\\\"level\\\": \\\"5\\\"}\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.current() instanceof VideoActivity && host.player() != null));
        assertEquals(0f, shadowOf(host.player()).getLeftVolume(), 0); // this space's video starts muted
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.jsEvents.contains("fullScreenContentWillAppear fs_video")));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.current().findViewById(com.obrinex.crosspromovideo.R.id.close).isShown()));
        host.tap("close");
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.jsEvents.contains("fullScreenContentDidDisappear fs_video")));
        host.pump(ofSeconds(3));

        // Without its cached icon the video cannot be shown, and JS is told.
        File icon = new File(host.app.getExternalCacheDir(), "cp_video_1_icon.png");
        assertTrue(icon.delete());
        host.call("AdsModule", "sendAEvent", new JSONArray("[\"show_video\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.jsEvents.contains("rewardedVideoIsFailedToShow")));

        // A malformed item does not stop later loads: a newer version of the video fetches its
        // icon again, and the next show plays that version.
        JSONObject newer = new JSONObject(host.bus("load_fs_video_eco_video").get(0).toString()).put("updated", 2).put("title", "Puzzle Quest 2");
        int loaded = host.bus("smart_ad_loaded").size();
        Rx.publish("load_fs_video_eco_video", "test", new JSONObject());
        Rx.publish("load_fs_video_eco_video", "test", newer);
        assertTrue(host.pumpUntil(ofSeconds(10), () -> icon.isFile() && host.bus("smart_ad_loaded").size() >= loaded + 2));
        host.pump(ofSeconds(3)); // shows are at least three seconds apart
        host.call("AdsModule", "sendAEvent", new JSONArray("[\"show_video\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.current() instanceof VideoActivity));
        assertEquals("Puzzle Quest 2", ((TextView) host.current().findViewById(com.obrinex.crosspromovideo.R.id.game_title)).getText().toString());
        assertTrue(host.pumpUntil(ofSeconds(10), () -> host.current().findViewById(com.obrinex.crosspromovideo.R.id.close).isShown()));
        host.tap("close");
        host.pump(ofSeconds(3));

        // A new flow whose offer step has a setting: an item with its own value does not take
        // that setting from the flow for the next space's item.
        Rx.publish("flow", "test", "value", new JSONObject("{items: [{index: 0, flow_type: fixed_item, content: {items: [{type: launch_screen}]}},"
                + " {index: 1, flow_type: loop, content: {items: [{type: delay, time_interval: {min: 60, max: 90}}, {type: offer, mark: flow}]}}]}"));
        Rx.publish("banner_space", "test", "value", new JSONObject("{items: [{events: [{key: menu_a}], content: {items: [{type: offer, mark: own}]}},"
                + " {events: [{key: menu_b}], content: {items: [{type: offer}]}}]}"));
        Rx.publish("content_global_settings", "test", "value", new JSONObject("{items: []}"));
        assertTrue(host.pumpUntil(ofSeconds(10), () -> lastReady(host).contains("menu_b")));
        host.pump(ofSeconds(3));
        int shows = host.bus("show_cp_offer_1").size();
        host.call("AdsModule", "sendAEvent", new JSONArray("[\"menu_b\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.bus("show_cp_offer_1").size() > shows));
        assertEquals("flow", ((Map<?, ?>) host.bus("show_cp_offer_1").get(shows)).get("mark"));
    }

    private static String lastReady(AppHost host) {
        String last = "";
        for (String event : host.jsEvents) {
            if (event.startsWith("bannerSpaceReady")) {
                last = event;
            }
        }
        return last;
    }
}

package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrinex.analytics.Analytic;
import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.ContentGlobalSettings;
import com.obrinex.sadmanager.ContentSettings;
import com.obrinex.sadmanager.SmartAdsBehavior;
import com.obrinex.sadmanager.base.IBannerSpaceContent;

import io.reactivex.plugins.RxJavaPlugins;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The behaviour config as the smart-ads manager reads it, with no activity and so no config of the
 * app's own: the first content to load, settings that are partly wrong, which banner space an
 * event's parameters pick, and a config that comes while a forced item is up. None of it may end
 * in RxJava's global error handler, which ends the app on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartAdsConfigTest {

    private static final String FLOW = "{items: [{index: 0, flow_type: fixed_item, content: {items: [{type: launch_screen},"
            + " {type: delay, time_interval: {min: 100, max: 200}}]}}, {index: 1, flow_type: loop, content: {items: ["
            + "{type: delay, time_interval: {min: 100, max: 200}}, {type: offer}]}}]}";
    // The "level_complete" entries are in this order: without parameters, level 6, level 5.
    private static final String SPACES = "{items: [{events: [{key: level_complete}], content: {items: [{type: a}]}},"
            + " {events: [{key: level_complete, parameters: {level: '6'}}], content: {items: [{type: b}]}},"
            + " {events: [{key: level_complete, parameters: {level: '5'}}], content: {items: [{type: c}]}},"
            + " {events: [{key: boss_won, parameters: {level: '5'}}], content: {items: [{type: d}]}},"
            + " {events: [{parameters: {level: '1'}}], content: {items: [{type: e}]}}]}";

    @Test
    public void behaviourConfigAsRead() throws Exception {
        List<Throwable> unhandled = Collections.synchronizedList(new ArrayList<>());
        RxJavaPlugins.setErrorHandler(unhandled::add);
        AppHost host = new AppHost();

        // The first content runs to the next delay, or to the end when no delay follows.
        assertEquals(List.of("offer", "fs_video"), firstContent("{type: offer}, {type: fs_video}, {type: delay}, {type: standard}"));
        assertEquals(List.of("offer", "fs_video"), firstContent("{type: offer}, {type: fs_video}"));
        assertEquals(List.of(), firstContent(""));
        host.pump(ofSeconds(2));

        // Settings whose items are no array are skipped, and the next ones are read.
        publishConfig("{items: 5}");
        assertTrue(host.pumpUntil(ofSeconds(10), () -> host.bus("banner_space_event_subscriber").size() == 1));
        host.pump(ofSeconds(2));

        // The level 5 entry, not the one without parameters before it; an event that no entry
        // fits shows nothing and the next event is still heard.
        Analytic.getLoggerApi().logEvent("level_complete", Map.of("level", "5"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> spacesPicked(host).equals(List.of("c"))));
        Analytic.getLoggerApi().logEvent("boss_won", Map.of("level", "6"));
        Analytic.getLoggerApi().logEvent("level_complete", Map.of("level", "6"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> spacesPicked(host).equals(List.of("c", "b"))));

        publishConfig("{items: [{type: offer, options: {close_after: 3}}]}");
        assertTrue(host.pumpUntil(ofSeconds(10), () -> ContentGlobalSettings.getTypeSettings("offer").containsKey("options")
                && ContentSettings.getIdSettings("cp_offer_1").containsKey("options")));

        // A config that comes while a forced item is up waits for that item to close, then starts
        // the flow's step again.
        assertTrue(host.pumpUntil(ofSeconds(10), () -> host.bus("current_flow_items").size() == 2));
        host.pump(ofSeconds(2));
        Rx.publish("flow_force", "test", true);
        host.pump(ofSeconds(1));
        publishConfig("{items: []}");
        assertTrue(host.pumpUntil(ofSeconds(10), () -> host.bus("current_flow_items").size() == 3));
        Map<String, String> analyticData = new HashMap<>();
        Rx.publish("item_closed", "test", "banner_id", "cp_offer_1", "type", "offer", "ad_kind", "offer", "analytic_data", analyticData);
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.bus("current_flow_items").size() == 4));
        assertEquals(Collections.emptyList(), unhandled);
    }

    private static List<String> firstContent(String steps) throws Exception {
        return SmartAdsBehavior.getFirstFlowContentcheckLaunchScreen(new JSONObject("{flow: {items: [{content: {items: ["
                + "{type: launch_screen}, {type: delay}" + (steps.isEmpty() ? "" : ", " + steps) + "]}}]}}")).blockingFirst();
    }

    /** A new behaviour config, one topic a key as the manager publishes it; both settings get the same items. */
    private static void publishConfig(String settings) throws Exception {
        Rx.publish("flow", "test", "value", new JSONObject(FLOW));
        Rx.publish("banner_space", "test", "value", new JSONObject(SPACES));
        Rx.publish("content_global_settings", "test", "value", new JSONObject(settings));
        Rx.publish("content_settings", "test", "value", new JSONObject(settings.replace("type: offer", "id: cp_offer_1")));
    }

    /** The first item type of each banner space an event picked, in order. */
    private static List<String> spacesPicked(AppHost host) {
        List<String> types = new ArrayList<>();
        for (Object content : host.bus("banner_space_event")) {
            types.add(((IBannerSpaceContent) content).listContentItems().get(0).type());
        }
        return types;
    }
}

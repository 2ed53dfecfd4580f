/*
 * Checks SadManager's public queries once startup completes, then shows how listeners are handled:
 * a listener removed before any event hears nothing, while a kept one places the banner view into
 * a container the test adds to the current activity. Finally, setting the status to OffersOnly
 * makes rewarded video report not ready.
 */
package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.obrinex.launchscreen.LaunchScreenActivity;
import com.obrinex.preferences.PreferenceStorage;
import com.obrinex.sadmanager.SadManager;
import com.obrinex.sadmanager.support.SAdManagerStatus;
import com.obrinex.standardbannerbase.SubstrateLayout;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The smart-ads queries and calls an app may make, beside what AdsModule uses. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class AdsQueriesTest {

    @Test
    public void queriesAndOwnListeners() throws Exception {
        PreferenceStorage.putBoolean(RuntimeEnvironment.getApplication(), "gdpr_storage", "base_policy_storage_status", true);
        AppHost host = new AppHost().start();
        // The ready spaces are worked out on a computation thread after the ads load: wait for them too.
        assertTrue(host.pumpUntil(ofSeconds(30), () -> host.closed.contains(LaunchScreenActivity.class)
                && SadManager.isRewardedVideoReadyToShow()
                && SadManager.isContentReadyForEventWithName("show_video", Collections.emptyMap())
                && SadManager.isContentReadyForEventWithName("level_complete", Map.of("level", "5"))));
        // With no stored status, the status is AllElemets, and getCurrentContext must be the very
        // object that is the front activity.
        assertEquals(SAdManagerStatus.AllElemets, SadManager.getAdStatus());
        assertSame(host.current(), SadManager.getCurrentContext());
        // Readiness depends on the parameters too: level 5 was ready above, yet level 6 of the
        // same event is not, and an unknown event name is not ready either.
        assertFalse(SadManager.isContentReadyForEventWithName("level_complete", Map.of("level", "6")));
        assertFalse(SadManager.isContentReadyForEventWithName("unknown_event", Collections.emptyMap()));

        // A removed listener hears nothing; a kept one puts the banner into a view of the app's.
        FrameLayout container = new FrameLayout(host.current());
        // The container is attached to the current activity's content so the banner can be
        // presented into a view that is on screen.
        host.current().addContentView(container, new FrameLayout.LayoutParams(320, 100));
        List<String> removedHeard = new java.util.ArrayList<>();
        BannerLayoutTest.Listener removed = new BannerLayoutTest.Listener() {
            @Override
            public void standardBannerIsReadyToShow(View bannerView, Map<String, Object> options) {
                removedHeard.add("ready");
            }
        };
        // This listener is added, then removed before any event, so a removal that did not take
        // effect would show up as an entry in removedHeard.
        SadManager.addSAdManagerListener(removed);
        SadManager.addSAdManagerListener(new BannerLayoutTest.Listener() {
            @Override
            public void standardBannerIsReadyToShow(View bannerView, Map<String, Object> options) {
                // The kept listener presents the banner into the test's container, passing on the
                // options it was given.
                SadManager.presentStandardBannerWithParameters(bannerView, container, options);
            }
        });
        SadManager.removeSAdManagerListener(removed);
        host.call("AdsModule", "initSdk", new JSONArray("[false]"));
        host.call("AdsModule", "sendAEvent", new JSONArray("[\"show_standard_banner\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> container.getChildCount() == 1));
        // The container holds the SubstrateLayout wrapper, not the bare banner view.
        assertTrue(container.getChildAt(0) instanceof SubstrateLayout);
        assertTrue(removedHeard.isEmpty());

        // OffersOnly leaves rewards out, so the readiness query turns false at once, with no pump
        // in between.
        SadManager.setAdStatus(SAdManagerStatus.OffersOnly);
        assertFalse(SadManager.isRewardedVideoReadyToShow());
    }
}

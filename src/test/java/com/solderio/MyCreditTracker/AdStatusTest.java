/*
 * Exercises setModuleState from JavaScript while a standard banner is showing. False must dismiss
 * its popup, store "nothing" and block the level_complete offer; true must store "all" and let the
 * same event open OfferActivity.
 */
package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.obrinex.crosspromofs.OfferActivity;
import com.obrinex.preferences.PreferenceStorage;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 13: setModuleState turns all content off and on again, and the status is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class AdStatusTest {

    @Test
    public void moduleStateGatesContentAndIsStored() throws Exception {
        AppHost host = new AppHost().startForContent();
        host.call("AdsModule", "sendAEvent", new JSONArray("[\"show_standard_banner\"]"));
        // Waiting for readiness first means a banner popup exists for setModuleState(false) to
        // close.
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.jsEvents.contains("standardBannerIsReadyToShow")));

        host.call("AdsModule", "setModuleState", new JSONArray("[false]"));
        assertTrue(host.pumpUntil(ofSeconds(3), () -> !shadowOf(host.app).getLatestPopupWindow().isShowing()));
        // The status is stored as its enum string in the ad_preferences file, so "nothing" here
        // corresponds to SAdManagerStatus.Nothing.
        assertEquals("nothing", PreferenceStorage.getString(host.app, "ad_preferences", "ad_status"));
        // Pumping before and after the event gives any offer launch time to happen before its
        // absence is asserted.
        host.pump(ofSeconds(3));
        host.call("AdsModule", "sendAEventWithParams", new JSONArray("[\"level_complete\", \"{\\\"level\\\": \\\"3\\\"}\"]"));
        host.pump(ofSeconds(3));
        assertFalse(host.launched.contains(OfferActivity.class));

        host.call("AdsModule", "setModuleState", new JSONArray("[true]"));
        host.pump(ofSeconds(1));
        assertEquals("all", PreferenceStorage.getString(host.app, "ad_preferences", "ad_status"));
        // The same event as before now succeeds, which shows the earlier block came from the
        // status rather than the event.
        host.call("AdsModule", "sendAEventWithParams", new JSONArray("[\"level_complete\", \"{\\\"level\\\": \\\"3\\\"}\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.current() instanceof OfferActivity));
    }
}

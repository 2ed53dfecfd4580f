/*
 * A Robolectric test that seeds preferences before the app starts, then drives AdsModule through
 * AppHost calls and advances time with pump. It checks which activities were launched and which
 * events reached JavaScript. PageShadow is installed for the test.
 */
package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obrinex.crosspromofs.OfferActivity;
import com.obrinex.crosspromovideo.VideoActivity;
import com.obrinex.launchscreen.LaunchScreenActivity;
import com.obrinex.preferences.PreferenceStorage;
import com.obrinex.sadmanager.SadManager;
import com.obrinex.sadmanager.support.SAdManagerStatus;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The stored status comes back on the next start and keeps everything off, rewarded readiness
 * included; a status that allows rewards only shows the rewarded video and not the offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class AdStatusRulesTest {

    @Test
    public void storedStatusAndGatingByKind() throws Exception {
        // Both preferences are written before start so that the startup path reads them; the
        // "nothing" string maps to SAdManagerStatus.Nothing through SAdManagerStatus.get.
        PreferenceStorage.putBoolean(RuntimeEnvironment.getApplication(), "gdpr_storage", "base_policy_storage_status", true);
        PreferenceStorage.putString(RuntimeEnvironment.getApplication(), "ad_preferences", "ad_status", "nothing");
        AppHost host = new AppHost().start();
        host.call("AdsModule", "initSdk", new JSONArray("[true]"));
        // The pump lets startup and loading run for fifteen seconds before the negative checks,
        // which would otherwise pass trivially.
        host.pump(ofSeconds(15));
        assertEquals(SAdManagerStatus.Nothing, SadManager.getAdStatus());
        assertFalse(host.launched.contains(LaunchScreenActivity.class));
        assertFalse(host.jsEvents.contains("rewardedVideoIsReadyToShow"));

        // The status is switched to RewardsOnly at run time: the level_complete event with level 3
        // must still open no OfferActivity, while show_video must bring VideoActivity to the front
        // and emit rewardedVideoWillAppear.
        SadManager.setAdStatus(SAdManagerStatus.RewardsOnly);
        host.pump(ofSeconds(3));
        host.call("AdsModule", "sendAEventWithParams", new JSONArray("[\"level_complete\", \"{\\\"level\\\": \\\"3\\\"}\"]"));
        host.pump(ofSeconds(3));
        assertFalse(host.launched.contains(OfferActivity.class));
        host.call("AdsModule", "sendAEvent", new JSONArray("[\"show_video\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.current() instanceof VideoActivity));
        assertTrue(host.pumpUntil(ofSeconds(3), () -> host.jsEvents.contains("rewardedVideoWillAppear")));
    }
}

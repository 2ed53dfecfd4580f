/*
 * Starts with consent stored and the probe host refusing connections, so the probe reports
 * internet_status_off. Content then stays off: no launch screen opens, and level_complete opens no
 * offer, even though a rewarded video becomes ready. The test then lifts the failure, sets a
 * connected Wi-Fi network and sends the connectivity broadcast. That must bring a CONNECT request
 * to the probe host and a new internet_status_on, after which the same event opens the offer.
 */
package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obrinex.crosspromofs.OfferActivity;
import com.obrinex.launchscreen.LaunchScreenActivity;
import com.obrinex.preferences.PreferenceStorage;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.StandIn;

/**
 * Job 14: the connectivity probe decides whether content may be shown. A refused probe turns the
 * content off; a connectivity change checks again and turns it back on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class InternetCheckTest {

    @Test
    public void probeGatesContent() throws Exception {
        // Stored consent keeps the consent screen from opening over the content this test watches.
        PreferenceStorage.putBoolean(RuntimeEnvironment.getApplication(), "gdpr_storage", "base_policy_storage_status", true);
        AppHost host = new AppHost();
        StandIn.fail("google.com", 0);
        host.start();
        // The content start comes through initSdk with true, and the probe's off status is awaited
        // after it.
        host.call("AdsModule", "initSdk", new JSONArray("[true]"));
        assertTrue(host.pumpUntil(ofSeconds(15), () -> !host.bus("internet_status_off").isEmpty()));
        assertTrue(host.pumpUntil(ofSeconds(30), () -> host.jsEvents.contains("rewardedVideoIsReadyToShow")));
        // Waiting three seconds keeps the next full-screen request from being dropped for coming
        // too soon after the last.
        host.pump(ofSeconds(3));
        assertFalse(host.launched.contains(LaunchScreenActivity.class));
        host.call("AdsModule", "sendAEventWithParams", new JSONArray("[\"level_complete\", \"{\\\"level\\\": \\\"3\\\"}\"]"));
        host.pump(ofSeconds(3));
        assertFalse(host.launched.contains(OfferActivity.class));

        // The network comes back: the phone moves to Wi-Fi, the probe answers, content is on.
        StandIn.fail("google.com", null);
        // The count before the change, so only a new internet_status_on satisfies the wait below.
        int statusOn = host.bus("internet_status_on").size();
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is what the app listens for; the new probe and the on status are expected
        // only after it.
        host.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(host.pumpUntil(ofSeconds(15), () -> host.bus("internet_status_on").size() > statusOn));
        assertTrue(AppHost.standInRequests().contains("CONNECT https://google.com"));
        host.call("AdsModule", "sendAEventWithParams", new JSONArray("[\"level_complete\", \"{\\\"level\\\": \\\"3\\\"}\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.current() instanceof OfferActivity));
    }
}

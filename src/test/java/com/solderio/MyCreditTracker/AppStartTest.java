package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertTrue;

import com.flurry.android.FlurryAgent;
import com.obrinex.launchscreen.LaunchScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 1: the app starts and every integration that SsdApplication and the framework name is wired. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class AppStartTest {

    @Test
    public void everyIntegrationIsWiredOnStart() throws Exception {
        AppHost host = new AppHost();
        assertTrue(host.app instanceof SsdApplication);
        host.start();

        // The app config from assets makes ACSConfigManager ask the config server, and GDPRManager
        // asks the privacy server; the fetched config makes the cross-promo managers load content.
        for (String request : new String[]{"acs0.company.example/api/v1/get-config",
                "privacy0.company.example/api/v2/privacy", "/cp/offers/cp_offer_1.html",
                "/cp/video/cp_video_1_p.mp4", "/cp/banners/cp_banner_1_320x50.png"}) {
            assertTrue(request, host.pumpUntil(ofSeconds(20),
                    () -> AppHost.standInRequests().stream().anyMatch(line -> line.contains(request))));
        }
        // The default config from assets puts the launch screen first.
        assertTrue(host.launched.contains(LaunchScreenActivity.class));
        assertTrue(FlurryAgent.isSessionActive());
        // Analytic and BeMetrics: the install and start of the app reach the analytics receiver.
        assertTrue(host.pumpUntil(ofSeconds(40), () -> AppHost.receivedEvents().toString().contains("app_install_sys")));
    }
}

/*
 * Makes the main privacy host answer with HTTP 503 before the start, then expects a request for
 * the same privacy path on the reserve host and the short consent screen opening from its answer.
 */
package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertTrue;

import com.obrinex.gdpr.ShortGDPRContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandIn;

/** An HTTP error from the main privacy server makes the app ask the reserve one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class GdprReserveDomainTest {

    @Test
    public void httpErrorSwitchesToTheReserveDomain() throws Exception {
        AppHost host = new AppHost();
        // The failure is set before start because the privacy request goes out during it.
        StandIn.fail("privacy0.company.example", 503);
        host.start();
        assertTrue(host.pumpUntil(ofSeconds(20), () -> AppHost.standInRequests().contains(
                "GET https://privacy1.company.example/api/v2/privacy?language=EN&company_id=5")));
        assertTrue(host.pumpUntil(ofSeconds(20), () -> host.launched.contains(ShortGDPRContentActivity.class)));
    }
}

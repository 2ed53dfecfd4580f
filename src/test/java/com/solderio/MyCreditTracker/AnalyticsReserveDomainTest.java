package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandIn;

/** When the main receiver does not answer, the events go to the reserve one a minute later. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class AnalyticsReserveDomainTest {

    @Test
    public void noAnswerRetriesOnTheReserveDomain() throws Exception {
        AppHost host = new AppHost();
        StandIn.fail("bh0.company.example", 0);
        host.start();
        assertTrue(host.pumpUntil(ofSeconds(120),
                () -> AppHost.receivedEvents().toString().contains("\"received_by\":\"bh1.company.example\"")));
    }
}

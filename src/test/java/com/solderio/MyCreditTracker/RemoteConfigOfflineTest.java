package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import standin.StandIn;

/**
 * Without an answer from the main config server the reserve is asked once; without any answer the
 * default config from assets stays applied and the failure is reported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class RemoteConfigOfflineTest {

    @Test
    public void reserveIsAskedOnceAndTheDefaultConfigStays() throws Exception {
        AppHost host = new AppHost();
        StandIn.fail("acs0.company.example", 503);
        StandIn.fail("acs1.company.example", 503);
        host.start();
        assertTrue(host.pumpUntil(ofSeconds(20), () -> AppHost.standInRequests().stream()
                .anyMatch(line -> line.startsWith("GET https://acs1.company.example/api/v1/get-config"))));
        host.pump(ofSeconds(5));
        assertEquals(1, AppHost.standInRequests().stream().filter(line -> line.contains("acs0.company.example/api")).count());
        assertEquals(1, AppHost.standInRequests().stream().filter(line -> line.contains("acs1.company.example/api")).count());
        assertEquals(Arrays.asList("1"), host.bus("smartads_behaviour"));
        // The fetch's listener is told it failed, and tells the SDK that no config will arrive.
        assertEquals(Arrays.asList(""), host.bus("config_will_not_arrive"));
    }
}

/*
 * Asks for a config fetch for one extra provider before the host starts, then waits for the server
 * to receive that fetch.
 */
package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertTrue;

import com.obrinex.acsconfig.ACSConfigManager;
import com.obrinex.acsconfig.ACSProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

/** A config fetch asked for before the first app config is made once that config arrives. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class RemoteConfigEarlyFetchTest {

    @Test
    public void fetchBeforeAppConfigIsMadeWhenItArrives() throws Exception {
        AppHost host = new AppHost();
        // No app config has been made yet at this point, so the fetch must wait for it.
        ACSConfigManager.fetchConfigForProviders(new ArrayList<>(Collections.singletonList(
                new ACSProvider("smartads_extra", new JSONObject("{\"provider\":\"smartads_extra\"}")))));
        host.start();
        // Request lines are URL-decoded first. The match must name smartads_extra and not
        // smartads_behaviour, so it is a request of its own rather than the app config's fetch.
        assertTrue(host.pumpUntil(ofSeconds(30), () -> AppHost.standInRequests().stream()
                .map(line -> URLDecoder.decode(line, StandardCharsets.UTF_8)).anyMatch(line -> line.contains("get-config?body=")
                        && line.contains("\"provider\":\"smartads_extra\"") && !line.contains("smartads_behaviour"))));
    }
}

/*
 * Drives the internet checker directly with one listener that records "on" and "off" in order,
 * covering periodic results, a failing host, stopping, one-off checks and removing the listener.
 */
package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrinex.internetcheck.InternetCheckManager;
import com.obrinex.internetcheck.InternetConnectionListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandIn;

/** The internet check an app may run itself: periodic, one-off, and its listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class PeriodicInternetCheckTest {

    @Test
    public void periodicAndOneOffChecks() throws Exception {
        AppHost host = new AppHost().start();
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        InternetConnectionListener listener = new InternetConnectionListener() {
            public void onInternetConnectionSucceeded() {
                heard.add("on");
            }
            public void onInternetConnectionNotEstablished() {
                heard.add("off");
            }
        };
        InternetCheckManager checks = new InternetCheckManager(host.app);
        checks.addInternetConnectionListener(listener);
        // An interval of 3 should give at least two results within the ten pumped seconds, and
        // both are "on" while the host answers.
        checks.startInternetChecking("https://google.com", 3);
        assertTrue(host.pumpUntil(ofSeconds(10), () -> heard.size() >= 2));
        assertEquals(List.of("on", "on"), heard.subList(0, 2));

        StandIn.fail("google.com", 0);
        assertTrue(host.pumpUntil(ofSeconds(10), () -> heard.contains("off")));
        checks.stopInternetChecking();
        // Four seconds let a check already under way report before the count is taken; the next
        // four seconds must add nothing.
        host.pump(ofSeconds(4));
        int afterStop = heard.size();
        host.pump(ofSeconds(4));
        assertEquals(afterStop, heard.size());

        // With null the host answers again, as the "on" awaited below shows.
        StandIn.fail("google.com", null);
        checks.checkInternetAccess("https://google.com");
        assertTrue(host.pumpUntil(ofSeconds(10), () -> heard.get(heard.size() - 1).equals("on")));
        checks.removeInternetConnectionListener(listener);
        host.pump(ofSeconds(3));
        checks.checkInternetAccess("https://google.com");
        host.pump(ofSeconds(3));
        // Only the one-off check made before the listener was removed is heard, so the count is
        // afterStop plus one.
        assertEquals(afterStop + 1, heard.size());
    }
}

/*
 * Checks the config manager's queries after a start. The applied config holds both providers at
 * behaviour version "2" while nothing is waiting. A fetch for one provider then leaves it in the
 * waiting config and reaches a registered listener, and a removed listener hears no later fetch.
 * Each step waits with the host's pumpUntil, which every assertion requires to return true within
 * its time.
 */
package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrinex.acsconfig.ACSConfigManager;
import com.obrinex.acsconfig.ACSConfigManagerListener;
import com.obrinex.acsconfig.ACSProvider;
import com.obrinex.acsconfig.AcsConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The config queries an app may make: the applied and the waiting config, and listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class ConfigQueriesTest {

    @Test
    public void currentWaitingAndListeners() throws Exception {
        AppHost host = new AppHost().start();
        // The start counts as done only once the applied behaviour provider reports version "2";
        // up to 30 seconds of pumping is allowed for it.
        assertTrue(host.pumpUntil(ofSeconds(30), () -> "2".equals(ACSConfigManager.currentConfig()
                .getConfigForProvidersKeys("smartads_behaviour").getVersion())));
        // The keys are sorted first, so the comparison holds whatever order the manager lists them
        // in.
        assertEquals(Arrays.asList("smartads", "smartads_behaviour"), sorted(ACSConfigManager.currentConfig().getProvidersKeys()));
        // Nothing has been fetched yet, so the waiting config has no providers.
        assertEquals(Collections.emptyList(), ACSConfigManager.waitingConfig().getProvidersKeys());

        // A synchronized list, because the listener may be called on a thread other than the
        // test's.
        List<String> fetched = Collections.synchronizedList(new ArrayList<>());
        ACSConfigManagerListener listener = new ACSConfigManagerListener() {
            public void didFetchConfigForProviders(AcsConfig acsConfig, List<ACSProvider> providers) {
                // Each successful fetch adds one entry, so the list's size counts the fetches
                // heard.
                fetched.add(providers.toString());
            }
            public void didFailToFetchConfigWithErrorForProviders(String message, List<ACSProvider> providers) {
            }
            public void didUpdateConfigForProviders(AcsConfig acsConfig, List<String> providerKeys) {
            }
        };
        ACSConfigManager.addListener(listener);
        fetch();
        // The one fetch must produce exactly one callback.
        assertTrue(host.pumpUntil(ofSeconds(10), () -> fetched.size() == 1));
        // The fetched provider waits until it is applied.
        assertEquals(Arrays.asList("smartads"), ACSConfigManager.waitingConfig().getProvidersKeys());
        // After removal, a second fetch is pumped for three seconds and the count must stay at 1,
        // which shows the removed listener is no longer called.
        ACSConfigManager.removeListener(listener);
        fetch();
        host.pump(ofSeconds(3));
        assertEquals(1, fetched.size());
    }

    /**
     * Builds a fresh mutable list holding the single smartads provider on each call; both fetches
     * in the test use it.
     */
    private static void fetch() throws Exception {
        ACSConfigManager.fetchConfigForProviders(new ArrayList<>(Collections.singletonList(
                new ACSProvider("smartads", new JSONObject("{\"provider\":\"smartads\"}")))));
    }

    /**
     * Sorts the given list in place and returns that same list, so the list passed in must be
     * mutable.
     */
    private static List<String> sorted(List<String> keys) {
        Collections.sort(keys);
        return keys;
    }
}

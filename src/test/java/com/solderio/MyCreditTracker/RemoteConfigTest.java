/*
 * Starts the app against the config server and checks the first fetch: the stored JSON, the
 * providers in the request, and the versions published on the bus. A listener added afterwards
 * then sees a second fetch in which one provider is served and one is not.
 */
package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrinex.acsconfig.ACSConfigManager;
import com.obrinex.acsconfig.ACSConfigManagerListener;
import com.obrinex.acsconfig.ACSProvider;
import com.obrinex.acsconfig.AcsConfig;
import com.obrinex.preferences.PreferenceStorage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 6: the remote config is fetched for the app config's providers, stored and applied. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class RemoteConfigTest {

    @Test
    public void configIsFetchedStoredAndApplied() throws Exception {
        AppHost host = new AppHost().start();
        // Waits until the stored config JSON shows version 2, which means the fetched config was
        // stored.
        assertTrue(host.pumpUntil(ofSeconds(30), () -> PreferenceStorage.getString(host.app, "acs_preference",
                "current_storage_config_json").contains("\"versions\":\"2\"")));
        String request = URLDecoder.decode(AppHost.standInRequests().stream()
                .filter(line -> line.startsWith("GET https://acs0.company.example/api/v1/get-config?body=")).findFirst().get(),
                StandardCharsets.UTF_8.name());
        // The request lists smartads_behaviour, with its config_group_id meta, before smartads,
        // with an empty meta, in this order.
        assertTrue(request, request.contains("{\"provider\":\"smartads_behaviour\",\"meta\":{\"config_group_id\":\"1\"}},{\"provider\":\"smartads\",\"meta\":{}}"));
        // The default config from assets came first (version 1), then the fetched one (version 2).
        assertEquals(Arrays.asList("1", "2"), host.bus("smartads_behaviour"));
        assertEquals("2", ACSConfigManager.currentConfig().getConfigForProvidersKeys("smartads_behaviour").getVersion());

        // A provider the server has no config for is reported to the listener and dropped.
        List<String> failed = new ArrayList<>();
        List<String> fetched = new ArrayList<>();
        // Added after the first fetch, so it hears only the fetch below.
        ACSConfigManager.addListener(new ACSConfigManagerListener() {
            @Override
            public void didFetchConfigForProviders(AcsConfig acsConfig, List<ACSProvider> providers) {
                fetched.addAll(acsConfig.getProvidersKeys());
            }

            @Override
            public void didFailToFetchConfigWithErrorForProviders(String message, List<ACSProvider> providers) {
                failed.add(message + " " + providers);
            }

            @Override
            public void didUpdateConfigForProviders(AcsConfig acsConfig, List<String> providerKeys) {
            }
        });
        ACSConfigManager.fetchConfigForProviders(new ArrayList<>(Arrays.asList(
                new ACSProvider("smartads", new JSONObject("{\"provider\":\"smartads\"}")),
                new ACSProvider("smartads_extra", new JSONObject("{\"provider\":\"smartads_extra\"}")))));
        assertTrue(host.pumpUntil(ofSeconds(10), () -> !fetched.isEmpty()));
        // The message is followed by the providers list as it prints, here the single failed
        // provider.
        assertEquals(Arrays.asList("unknown_provider: no config for smartads_extra [smartads_extra]"), failed);
        // Only the served provider reaches didFetchConfigForProviders.
        assertEquals(Arrays.asList("smartads"), fetched);
    }
}

package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrinex.preferences.PreferenceStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/** A fetched config whose version equals the stored one is not applied again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class RemoteConfigVersionTest {

    @Test
    public void sameVersionIsNotAppliedAgain() throws Exception {
        String served = new String(Files.readAllBytes(Paths.get(System.getProperty("standin.dir"), "data", "acs.json")), StandardCharsets.UTF_8);
        // Written before start(), so this config is already stored when the app starts.
        PreferenceStorage.putString(RuntimeEnvironment.getApplication(), "acs_preference", "current_storage_config_json", served);
        AppHost host = new AppHost().start();
        assertTrue(host.pumpUntil(ofSeconds(30), () -> host.bus("config_will_not_arrive").contains("smartads_behaviour")));
        assertEquals(Arrays.asList("2"), host.bus("smartads_behaviour"));
    }
}

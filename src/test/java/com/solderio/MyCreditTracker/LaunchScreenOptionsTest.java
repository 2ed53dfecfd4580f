package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obrinex.launchscreen.CustomFragment;
import com.obrinex.launchscreen.LaunchScreenActivity;
import com.obrinex.preferences.PreferenceStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * A later start with the stored config: the launch screen takes its duration from the options
 * (5 seconds), shows a custom fragment when one is set, and closes early once the config server
 * says no new config will come.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class LaunchScreenOptionsTest {

    /** Counts what the launch screen tells it. */
    public static class CountingFragment extends CustomFragment {
        static final List<String> calls = new ArrayList<>();

        @Override
        public void onProgressChanged(long progress) {
            calls.add("progress " + progress);
        }

        @Override
        public void onMaxProgressChanged(long maxProgress) {
            calls.add("max " + maxProgress);
        }
    }

    @Test
    public void durationFromOptionsCustomFragmentAndEarlyClose() throws Exception {
        // Consent was given on an earlier start, so no consent screen covers the launch screen.
        PreferenceStorage.putBoolean(RuntimeEnvironment.getApplication(), "gdpr_storage", "base_policy_storage_status", true);
        String served = new String(Files.readAllBytes(Paths.get(System.getProperty("standin.dir"), "data", "acs.json")), StandardCharsets.UTF_8);
        PreferenceStorage.putString(RuntimeEnvironment.getApplication(), "acs_preference", "current_storage_config_json", served);
        LaunchScreenActivity.setCustomFragment(new CountingFragment());
        AppHost host = new AppHost().start();
        assertTrue(host.pumpUntil(ofSeconds(10), () -> host.current() instanceof LaunchScreenActivity));
        assertEquals(5, host.current().getIntent().getIntExtra("max_duration_time", 0));
        assertTrue(CountingFragment.calls.contains("max 5"));

        // The close comes before the five seconds are counted.
        assertTrue(host.pumpUntil(ofSeconds(10), () -> !host.bus("item_closed").isEmpty()));
        assertTrue(host.bus("config_will_not_arrive").contains("smartads_behaviour"));
        assertTrue(CountingFragment.calls.toString(), CountingFragment.calls.contains("progress 1")
                && !CountingFragment.calls.contains("progress 4"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.closed.contains(LaunchScreenActivity.class)));
    }
}

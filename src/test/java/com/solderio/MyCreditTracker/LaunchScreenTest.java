package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ProgressBar;

import com.obrinex.launchscreen.LaunchScreenActivity;
import com.obrinex.preferences.PreferenceStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import standin.StandIn;

/**
 * Job 8: the launch screen of the default config. Without a config server it runs its whole
 * duration (10 seconds by default), counting the seconds, and cannot be left with Back; shown again,
 * it counts from the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class LaunchScreenTest {

    @Test
    public void launchScreenRunsItsDurationAndCloses() throws Exception {
        // Consent was given on an earlier start, so no consent screen covers the launch screen.
        PreferenceStorage.putBoolean(RuntimeEnvironment.getApplication(), "gdpr_storage", "base_policy_storage_status", true);
        AppHost host = new AppHost();
        StandIn.fail("acs0.company.example", 503);
        StandIn.fail("acs1.company.example", 503);
        host.start();
        assertTrue(host.pumpUntil(ofSeconds(10), () -> host.current() instanceof LaunchScreenActivity));
        LaunchScreenActivity screen = (LaunchScreenActivity) host.current();
        assertEquals(10, screen.getIntent().getIntExtra("max_duration_time", 0));
        assertTrue(((Map<?, ?>) host.bus("item_shown").get(0)).get("ad_kind").equals("launch_screen"));
        host.back();
        host.pump(ofSeconds(3));
        assertFalse(screen.isFinishing());
        ProgressBar progress = screen.findViewById(com.obrinex.launchscreen.R.id.progressbar);
        assertEquals(10, progress.getMax());
        assertTrue(progress.getProgress() >= 2);

        assertTrue(host.pumpUntil(ofSeconds(10), () -> !host.bus("item_closed").isEmpty()));
        assertFalse(host.closed.contains(LaunchScreenActivity.class));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.closed.contains(LaunchScreenActivity.class)));
        assertTrue(host.bus("analytic_log_event").stream().anyMatch(event -> "launch_screen_offer".equals(((Map<?, ?>) event).get("event_name"))));

        // Shown again in the same process, it counts its duration from the start once more.
        int closes = host.bus("item_closed").size();
        host.current().startActivity(new Intent(screen.getIntent()));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.current() instanceof LaunchScreenActivity && host.current() != screen));
        host.pump(ofSeconds(3));
        assertEquals(closes, host.bus("item_closed").size());
    }
}

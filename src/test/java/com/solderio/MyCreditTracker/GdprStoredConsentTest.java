/*
 * Starts with consent and a privacy address already stored, then checks four things: the stored
 * address answers JS at once, the acceptance is published from storage, no privacy request is sent
 * and no consent screen opens. A published error answer must also leave no uncaught exception
 * behind.
 */
package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obrinex.gdpr.ShortGDPRContentActivity;
import com.obrinex.preferences.PreferenceStorage;
import com.obrinex.rxbase.Rx;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A later start: the stored consent skips the screen and the stored addresses answer JS at once; an
 * error answer from the privacy side shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class GdprStoredConsentTest {

    @Test
    public void storedConsentSkipsTheScreen() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Uncaught errors from any thread are collected so the last assertion can show the error
        // answer crashed nothing; the list's contents become the failure message.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        // Both values are written before start, since the start reads them from storage.
        PreferenceStorage.putBoolean(RuntimeEnvironment.getApplication(), "gdpr_storage", "base_policy_storage_status", true);
        PreferenceStorage.putString(RuntimeEnvironment.getApplication(), "gdpr_storage", "privacy_url_storage_value",
                "https://privacy0.company.example/stored.html");
        AppHost host = new AppHost().start();
        host.pump(ofSeconds(1));
        host.call("GDPR", "getPrivacyUrl", new JSONArray());
        assertEquals("[GDPR.getPrivacyUrl resolve https://privacy0.company.example/stored.html]", host.promiseResults.toString());
        assertTrue(host.bus("policy_accepted").contains("base"));
        Rx.publish("gdpr_error_response", "test"); // an error answer shows nothing and crashes nothing

        host.pump(ofSeconds(10));
        assertFalse(host.launched.contains(ShortGDPRContentActivity.class));
        // Not one request to the privacy API during the whole pumped run shows the stored consent
        // skipped the fetch.
        assertTrue(AppHost.standInRequests().stream().noneMatch(request -> request.contains("/api/v2/privacy")));
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}

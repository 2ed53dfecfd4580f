package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obrinex.gdpr.ShortGDPRContentActivity;
import com.obrinex.preferences.PreferenceStorage;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A later start: the stored consent skips the screen and the stored addresses answer JS at once. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class GdprStoredConsentTest {

    @Test
    public void storedConsentSkipsTheScreen() throws Exception {
        PreferenceStorage.putBoolean(RuntimeEnvironment.getApplication(), "gdpr_storage", "base_policy_storage_status", true);
        PreferenceStorage.putString(RuntimeEnvironment.getApplication(), "gdpr_storage", "privacy_url_storage_value",
                "https://privacy0.company.example/stored.html");
        AppHost host = new AppHost().start();
        host.pump(ofSeconds(1));
        host.call("GDPR", "getPrivacyUrl", new JSONArray());
        assertEquals("[GDPR.getPrivacyUrl resolve https://privacy0.company.example/stored.html]", host.promiseResults.toString());
        assertTrue(host.bus("policy_accepted").contains("base"));

        host.pump(ofSeconds(10));
        assertFalse(host.launched.contains(ShortGDPRContentActivity.class));
        assertTrue(AppHost.standInRequests().stream().noneMatch(request -> request.contains("/api/v2/privacy")));
    }
}

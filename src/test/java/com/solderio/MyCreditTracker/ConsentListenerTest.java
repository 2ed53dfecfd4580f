package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obrinex.gdpr.GDPRCallbackHandler;
import com.obrinex.gdpr.GDPRManager;
import com.obrinex.gdpr.PolicyListener;
import com.obrinex.gdpr.ShortGDPRContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandIn;

/**
 * The consent SDK calls an app may make. With this app's settings (gdpr_support "default",
 * auth_gdpr false) the base screen opens by itself, so showPolicyContent does nothing, and
 * showRegisterPolicyContent opens nothing: before the privacy answer it reports an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class ConsentListenerTest {

    /** Notes what it hears, one word a callback. */
    static class Heard implements PolicyListener {
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());

        public void onPolicyAccepted(String type) { calls.add("accepted " + type); }
        public void onPolicyError(String type) { calls.add("error " + type); }
        public void onPolicyRevoked(String type) { calls.add("revoked " + type); }
        public void onPolicyReady() { calls.add("ready"); }
        public void onPolicyShown() { calls.add("shown"); }
    }

    @Test
    public void listenersHearTheConsent() throws Exception {
        AppHost host = new AppHost();
        new GDPRCallbackHandler(); // a second handler: listeners still hear each event once
        StandIn.fail("privacy0.company.example", 0); // no answer yet: the request is retried
        host.start();
        Heard removed = new Heard();
        Heard kept = new Heard();
        GDPRManager.addPolicyListener(removed);
        GDPRManager.addPolicyListener(kept);
        GDPRManager.showRegisterPolicyContent();
        assertTrue(host.pumpUntil(ofSeconds(5), () -> kept.calls.contains("error register")));
        StandIn.fail("privacy0.company.example", null);

        assertTrue(host.pumpUntil(ofSeconds(20), () -> kept.calls.contains("ready")));
        assertTrue(GDPRManager.isPolicyReady());
        assertEquals("Create an account to keep your data on all your devices.", GDPRManager.getRegisterText());
        GDPRManager.showPolicyContent();
        assertTrue(host.pumpUntil(ofSeconds(30), () -> host.current() instanceof ShortGDPRContentActivity));
        assertEquals(1, host.launched.stream().filter(ShortGDPRContentActivity.class::equals).count());
        assertTrue(kept.calls.contains("shown"));
        assertEquals(1, Collections.frequency(kept.calls, "ready"));

        GDPRManager.removePolicyListener(removed);
        host.tap("accept_policy_button");
        assertTrue(host.pumpUntil(ofSeconds(3), () -> kept.calls.contains("accepted base")));
        assertFalse(removed.calls.contains("accepted base"));

        // A listener added later hears the latest of each at once.
        Heard late = new Heard();
        GDPRManager.addPolicyListener(late);
        assertTrue(late.calls.containsAll(List.of("accepted base", "error register", "ready", "shown")));
    }
}

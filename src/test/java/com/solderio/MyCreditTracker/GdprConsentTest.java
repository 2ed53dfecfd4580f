/*
 * Follows a first start through the short consent screen. It checks the privacy request and the
 * screen's text and link, follows the link to the full policy page and back, and accepts. It then
 * checks the stored flag, the bus events and the three policy addresses JS receives. Last, it
 * builds the short screen directly with a start text that lacks the link phrase, and checks that
 * no link span is made. The address checks read host.promiseResults, which gathers each bridge
 * promise's outcome in call order.
 */
package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.obrinex.gdpr.GDPRContentActivity;
import com.obrinex.gdpr.ShortGDPRContentActivity;
import com.obrinex.preferences.PreferenceStorage;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 3 and 4: the consent screens on a first start, and the policy addresses that JS reads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class GdprConsentTest {

    @Test
    public void firstStartAsksForConsentAndStoresIt() throws Exception {
        AppHost host = new AppHost().start();
        // Nothing is stored yet, so the short consent screen must open by itself within 30
        // seconds.
        assertTrue(host.pumpUntil(ofSeconds(30), () -> host.current() instanceof ShortGDPRContentActivity));
        assertTrue(AppHost.standInRequests().contains(
                "GET https://privacy0.company.example/api/v2/privacy?language=EN&company_id=5"));

        TextView text = host.current().findViewById(com.obrinex.gdpr.R.id.gdpr_activity_text);
        Spanned spanned = (Spanned) text.getText();
        assertTrue(spanned.toString().startsWith("Privacy\n\nWelcome!\nPlease read our Privacy Policy"));
        // Takes the first clickable span; the next line requires it to cover exactly the key
        // phrase.
        ClickableSpan link = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
        assertEquals("Privacy Policy", spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString());

        // Following the link opens the full policy screen, whose page load PageShadow records;
        // back must then return to the short screen rather than close it.
        host.followLink("gdpr_activity_text");
        host.pump(ofSeconds(1));
        assertTrue(host.current() instanceof GDPRContentActivity);
        assertTrue(PageShadow.loaded.contains("https://privacy0.company.example/privacy.html"));
        host.back();
        host.pump(ofSeconds(1));
        assertTrue(host.current() instanceof ShortGDPRContentActivity);

        // Accepting closes the short screen, publishes the base acceptance on the bus and stores
        // it under gdpr_storage, the flag a later start reads.
        host.tap("accept_policy_button");
        host.pump(ofSeconds(2));
        assertFalse(host.current() instanceof ShortGDPRContentActivity);
        assertTrue(host.bus("policy_accepted").contains("base"));
        assertTrue(PreferenceStorage.getBoolean(host.app, "gdpr_storage", "base_policy_storage_status"));
        assertFalse(host.bus("policy_ready").isEmpty());
        assertFalse(host.bus("policy_shown").isEmpty());
        assertFalse(host.bus("policy_closed").isEmpty());

        // The three calls resolve in order, so the joined string lists them in the same order.
        host.call("GDPR", "getPrivacyUrl", new JSONArray());
        host.call("GDPR", "getTosUrl", new JSONArray());
        host.call("GDPR", "getEulaUrl", new JSONArray());
        assertEquals("[GDPR.getPrivacyUrl resolve https://privacy0.company.example/privacy.html, "
                + "GDPR.getTosUrl resolve https://privacy0.company.example/tos.html, "
                + "GDPR.getEulaUrl resolve https://privacy0.company.example/eula.html]", host.promiseResults.toString());

        // A start text without the key phrase shows without a link.
        Bundle texts = new Bundle();
        texts.putString("title", "Privacy");
        texts.putString("start_text", "By tapping OK you agree to our terms.");
        texts.putString("key_link", "Privacy Policy");
        // The activity reads its texts from the "bundle" extra; start_text does not contain
        // key_link's phrase, so no clickable span is added.
        TextView plain = Robolectric.buildActivity(ShortGDPRContentActivity.class, new Intent().putExtra("bundle", texts))
                .setup().get().findViewById(com.obrinex.gdpr.R.id.gdpr_activity_text);
        assertEquals(0, ((Spanned) plain.getText()).getSpans(0, plain.length(), ClickableSpan.class).length);
    }
}

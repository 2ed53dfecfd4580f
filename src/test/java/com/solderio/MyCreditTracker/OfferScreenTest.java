package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.obrinex.crosspromofs.OfferActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Map;

/**
 * Job 9: the offer page is downloaded and cached, and the offer screen shows it with a countdown
 * (four seconds and yellow digits, from the config's options) before the close button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class OfferScreenTest {

    @Test
    public void offerShowsTheCachedPageCountsDownAndCloses() throws Exception {
        AppHost host = new AppHost().startForContent();
        File page = new File(host.app.getExternalCacheDir(), "cp_offer_1.html");
        assertTrue(page.isFile());

        host.call("AdsModule", "sendAEventWithParams", new JSONArray("[\"level_complete\", \"{\\\"level\\\": \\\"3\\\"}\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.current() instanceof OfferActivity));
        assertTrue(PageShadow.loaded.contains("file://" + page.getPath()));
        assertTrue(host.bus("item_shown").stream().anyMatch(event -> "offer".equals(((Map<?, ?>) event).get("ad_kind"))));

        Button counter = host.current().findViewById(com.obrinex.crosspromofs.R.id.video_downcounter);
        View close = host.current().findViewById(com.obrinex.crosspromofs.R.id.close);
        assertTrue(host.pumpUntil(ofSeconds(3), () -> "4".contentEquals(counter.getText())));
        assertEquals(0xFFFFEB3B, counter.getCurrentTextColor());
        assertEquals(View.GONE, close.getVisibility());
        assertTrue(host.pumpUntil(ofSeconds(6), () -> close.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, counter.getVisibility());

        host.tap("close");
        assertTrue(host.pumpUntil(ofSeconds(3), () -> host.closed.contains(OfferActivity.class)));
        assertTrue(host.bus("item_closed").stream().anyMatch(event -> "cp_offer_1".equals(((Map<?, ?>) event).get("banner_id"))));
    }
}

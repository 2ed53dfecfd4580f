package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.obrinex.standardbannerbase.SubstrateLayout;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 11: the standard banner loads, is presented on the current screen at the bottom when its
 * space's event comes, its close button reaches JS, which hides it, and it refreshes on its timer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class BannerTest {

    @Test
    public void bannerShowsClosesAndRefreshes() throws Exception {
        AppHost host = new AppHost().startForContent();

        host.call("AdsModule", "sendAEvent", new JSONArray("[\"show_standard_banner\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.jsEvents.contains("standardBannerIsReadyToShow")));
        PopupWindow popup = shadowOf(host.app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        SubstrateLayout banner = (SubstrateLayout) popup.getContentView();
        assertEquals("cp_banner_1", banner.getBannerId());
        WebView image = (WebView) banner.getBannerView();
        assertEquals(320, image.getLayoutParams().width);
        assertEquals(50, image.getLayoutParams().height);
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, window.gravity);

        // The close button tells JS, and JS hides the banner.
        banner.getCrossButton().performClick();
        assertTrue(host.pumpUntil(ofSeconds(3), () -> host.jsEvents.contains("standardBannerCloseButtonClicked")));
        host.call("AdsModule", "hideBanner", new JSONArray());
        assertTrue(host.pumpUntil(ofSeconds(3), () -> !popup.isShowing()));

        // Shown again, it is replaced after its ten seconds.
        host.pump(ofSeconds(3));
        host.call("AdsModule", "sendAEvent", new JSONArray("[\"show_standard_banner\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.jsEvents.stream().filter("standardBannerIsReadyToShow"::equals).count() == 2));
        assertTrue(host.pumpUntil(ofSeconds(15), () -> host.jsEvents.stream().filter("standardBannerIsReadyToShow"::equals).count() == 3));
        assertFalse(host.bus("reload_standard").isEmpty());
    }
}

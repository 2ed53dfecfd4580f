package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.SadManager;
import com.obrinex.standardbannerbase.BannerRequestParametersParser;
import com.obrinex.standardbannerbase.SubstrateLayout;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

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

        // Shown again, then the first one presented once more while the second is open: the
        // second gives way to it, and it is replaced after its ten seconds; each is closed once.
        host.pump(ofSeconds(3));
        host.call("AdsModule", "sendAEvent", new JSONArray("[\"show_standard_banner\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> popup.isShowing() && popup.getContentView() != banner));
        SadManager.presentStandardBannerWithParameters(banner, host.current(), null);
        assertTrue(host.pumpUntil(ofSeconds(5), () -> popup.isShowing() && popup.getContentView() == banner));
        assertTrue(host.pumpUntil(ofSeconds(15), () -> host.jsEvents.stream().filter("standardBannerIsReadyToShow"::equals).count() == 3));
        assertEquals(1, host.bus("reload_standard").size());
        assertEquals(3, host.bus("item_closed").stream().filter(e -> "standard".equals(((Map<?, ?>) e).get("type"))).count());

        // A banner whose JSON lacks its images is skipped, and the next load still goes through.
        long loads = host.bus("smart_ad_loaded").stream().filter(e -> "standard".equals(((Map<?, ?>) e).get("ad_kind"))).count();
        String json = "{\"banner_id\": \"cp_banner_1\", \"type\": \"standard\", \"engine\": \"eco_standard\", \"name\": \"Banner 1\", \"updated\": 1}";
        Rx.publish("load_standard_eco_standard", "test", new JSONObject(json));
        Rx.publish("load_standard_eco_standard", "test", new JSONObject(json).put("market_url", "https://example.com")
                .put("image_320x50", "/cp/banners/cp_banner_1_320x50.png").put("image_728x90", "/cp/banners/cp_banner_1_728x90.png"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.bus("smart_ad_loaded").stream().filter(e -> "standard".equals(((Map<?, ?>) e).get("ad_kind"))).count() > loads));

        // The options parser reads each dictionary afresh after an error; ad options without their
        // sdk are refused.
        Map<String, Object> ad = new HashMap<>(Map.of("banner_id", "cp_banner_1", "type", "standard", "view", new View(host.app),
                "height", 50, "width", 320, "isStandard", true, "isAutoRefresh", false, "promo_id", "p", "sdk", "cross_promo"));
        BannerRequestParametersParser parser = new BannerRequestParametersParser(host.current());
        assertThrows(OnErrorNotImplementedException.class, () -> parser.optionsWithDictionary(Map.of("ad_options", ad, "banner_refresh_interval", "ten")));
        assertEquals(10, parser.optionsWithDictionary(Map.of("ad_options", ad, "banner_refresh_interval", 10)).blockingFirst().getBannerRefreshInterval());
        ad.remove("sdk");
        assertThrows(OnErrorNotImplementedException.class, () -> parser.optionsWithDictionary(Map.of("ad_options", ad)));
    }
}

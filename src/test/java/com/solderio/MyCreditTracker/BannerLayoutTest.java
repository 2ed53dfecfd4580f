/*
 * Runs the banner on a Robolectric xlarge landscape screen at mdpi, with consent stored before
 * start, and presents it twice through one listener that reads a shared parameters map each time a
 * banner is ready. The test waits for the launch screen to close, asks for a banner by logging
 * show_standard_banner, and inspects the popup window; it then edits the map, dismisses, asks
 * again and expects a new banner view in the same popup.
 */
package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.obrinex.analytics.Analytic;
import com.obrinex.launchscreen.LaunchScreenActivity;
import com.obrinex.preferences.PreferenceStorage;
import com.obrinex.sadmanager.SAdManagerListener;
import com.obrinex.sadmanager.SadManager;
import com.obrinex.standardbannerbase.SubstrateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * On a tablet the banner is 728x90; the caller's parameters place it (top right here) and can
 * hide its close button, for that presentation only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class, qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class BannerLayoutTest {

    @Test
    public void tabletSizeAndCallersPosition() throws Exception {
        PreferenceStorage.putBoolean(RuntimeEnvironment.getApplication(), "gdpr_storage", "base_policy_storage_status", true);
        AppHost host = new AppHost().start();
        Map<String, Object> parameters = new HashMap<>();
        // Map.of gives an immutable map, so the position is copied into a HashMap.
        parameters.put("bannerPosition", new HashMap<>(Map.of("x", "right", "y", "top")));
        parameters.put("hideCloseButton", true);
        SadManager.addSAdManagerListener(new Listener() {
            @Override
            public void standardBannerIsReadyToShow(View bannerView, Map<String, Object> options) {
                // Presents on whatever host.current() is when the banner becomes ready, with the
                // parameters as they stand at that moment.
                SadManager.presentStandardBannerWithParameters(bannerView, host.current(), parameters);
            }
        });
        assertTrue(host.pumpUntil(ofSeconds(30), () -> host.closed.contains(LaunchScreenActivity.class)));
        // Logging show_standard_banner is what brings the banner up; the wait below allows it five
        // seconds to show.
        Analytic.getLoggerApi().logEvent("show_standard_banner");
        assertTrue(host.pumpUntil(ofSeconds(5), () -> shadowOf(host.app).getLatestPopupWindow() != null
                && shadowOf(host.app).getLatestPopupWindow().isShowing()));
        PopupWindow popup = shadowOf(host.app).getLatestPopupWindow();
        SubstrateLayout banner = (SubstrateLayout) popup.getContentView();
        // At mdpi one dp is one pixel, so the 728x90 tablet size reads as exactly 728 and 90 in
        // the layout params.
        assertEquals(728, banner.getBannerView().getLayoutParams().width);
        assertEquals(90, banner.getBannerView().getLayoutParams().height);
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        // x right and y top become TOP|RIGHT gravity on the popup's window.
        assertEquals(Gravity.TOP | Gravity.RIGHT, window.gravity);
        // hideCloseButton true leaves the cross INVISIBLE.
        assertEquals(View.INVISIBLE, banner.getCrossButton().getVisibility());

        // Presented again at the bottom and without hideCloseButton: the cross shows.
        parameters.remove("hideCloseButton");
        parameters.put("bannerPosition", new HashMap<>(Map.of("x", "center", "y", "bottom")));
        SadManager.dismissStandardBanner();
        host.pump(ofSeconds(3));
        Analytic.getLoggerApi().logEvent("show_standard_banner");
        // The same PopupWindow object is reused; comparing its content with the first banner shows
        // a new banner view was built.
        assertTrue(host.pumpUntil(ofSeconds(5), () -> popup.isShowing() && popup.getContentView() != banner));
        // With hideCloseButton removed the cross is VISIBLE again, so the flag held for the first
        // presentation only.
        assertEquals(View.VISIBLE, ((SubstrateLayout) popup.getContentView()).getCrossButton().getVisibility());
    }

    /** A listener as an app writes one, for the banner only. */
    abstract static class Listener implements SAdManagerListener {
        /**
         * These empty bodies leave standardBannerIsReadyToShow as the one callback the anonymous
         * subclass above has to write.
         */
        public void standardBannerCloseButtonClicked() {}
        public void contentIsReady(List<Map<String, Map<String, Object>>> content) {}
        public void fullScreenContentWillAppear(String contentName) {}
        public void fullScreenContentDidDisappear(String contentName) {}
        public void contentViewIsFailedToShow(String contentName) {}
        public void rewardedVideoIsReadyToShow() {}
        public void rewardedVideoWillAppear() {}
        public void rewardedVideoDidDisappear(boolean isFinished) {}
        public void rewardedVideoIsFailedToShow() {}
    }
}

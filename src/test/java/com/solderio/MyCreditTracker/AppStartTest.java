package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentCallbacks2;

import com.flurry.android.FlurryAgent;
import com.obrinex.launchscreen.LaunchScreenActivity;
import com.obrinex.rxbase.ComponentCallback;
import com.obrinex.rxbase.Rx;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Job 1: the app starts, every integration that SsdApplication and the framework name is wired,
 * and the bus and lifecycle callbacks they rest on work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class AppStartTest {

    @Test
    public void everyIntegrationIsWiredOnStart() throws Exception {
        AppHost host = new AppHost();
        assertTrue(host.app instanceof SsdApplication);
        host.start();

        // The app config from assets makes ACSConfigManager ask the config server, and GDPRManager
        // asks the privacy server; the fetched config makes the cross-promo managers load content.
        for (String request : new String[]{"acs0.company.example/api/v1/get-config",
                "privacy0.company.example/api/v2/privacy", "/cp/offers/cp_offer_1.html",
                "/cp/video/cp_video_1_p.mp4", "/cp/banners/cp_banner_1_320x50.png"}) {
            assertTrue(request, host.pumpUntil(ofSeconds(20),
                    () -> AppHost.standInRequests().stream().anyMatch(line -> line.contains(request))));
        }
        // The default config from assets puts the launch screen first.
        assertTrue(host.launched.contains(LaunchScreenActivity.class));
        assertTrue(FlurryAgent.isSessionActive());
        // Analytic and BeMetrics: the install and start of the app reach the analytics receiver.
        assertTrue(host.pumpUntil(ofSeconds(40), () -> AppHost.receivedEvents().toString().contains("app_install_sys")));

        // A listener hears an event published right after it subscribes, even while the
        // computation threads are busy.
        CountDownLatch busy = new CountDownLatch(1);
        for (int i = 0; i < 2 * Runtime.getRuntime().availableProcessors(); i++) {
            Completable.fromAction(busy::await).subscribeOn(Schedulers.computation()).subscribe();
        }
        List<Object> heard = new ArrayList<>();
        Rx.subscribe("app_check", String.class).subscribe(heard::add);
        Rx.publish("app_check", "AppStartTest", "heard");
        busy.countDown();
        assertTrue(host.pumpUntil(ofSeconds(5), () -> heard.contains("heard")));
        // The app hidden from a later activity goes to the background from that activity.
        List<Activity> hidden = new ArrayList<>();
        ComponentCallback.onBackground.subscribe(hidden::add);
        Activity later = Robolectric.buildActivity(Activity.class).setup().get();
        host.app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(Arrays.asList(later), hidden);
    }
}

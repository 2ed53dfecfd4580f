package com.solderio.MyCreditTracker;

import static java.time.Duration.ofSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obrinex.crosspromovideo.R;
import com.obrinex.crosspromovideo.VideoActivity;
import com.obrinex.rxbase.Rx;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Job 10: the video and its icon are cached; the video screen plays the cached file with the
 * item's title, rating and votes, a mute button, a countdown before the close button, the reward
 * when watched to the end, and a tap that opens the item's store page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class VideoScreenTest {

    @Test
    public void videoPlaysRewardsAndOpensTheStore() throws Exception {
        AppHost host = new AppHost().startForContent();
        assertTrue(host.bus("smart_ad_loaded").stream().anyMatch(event -> "rewarded".equals(((Map<?, ?>) event).get("ad_kind"))));
        assertTrue(host.bus("smart_ad_loaded").stream().anyMatch(event -> "interstitial".equals(((Map<?, ?>) event).get("ad_kind"))));
        File video = new File(host.app.getExternalCacheDir(), "cp_video_1_p.mp4");
        assertTrue(video.isFile() && new File(host.app.getExternalCacheDir(), "cp_video_1_icon.png").isFile());

        host.call("AdsModule", "sendAEvent", new JSONArray("[\"show_video\"]"));
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.current() instanceof VideoActivity && host.player() != null));
        assertEquals(DataSource.toDataSource("file://" + video.getPath()), shadowOf(host.player()).getDataSource());
        assertEquals("Puzzle Quest", ((TextView) host.current().findViewById(R.id.game_title)).getText().toString());
        assertEquals("Download", ((Button) host.current().findViewById(R.id.download_button)).getText().toString());
        assertTrue(host.jsEvents.contains("rewardedVideoWillAppear"));

        // Sound is on; the button mutes it.
        assertEquals(1f, shadowOf(host.player()).getLeftVolume(), 0);
        host.tap("sound_button");
        assertEquals(0f, shadowOf(host.player()).getLeftVolume(), 0);

        // The countdown runs three seconds, then the close button replaces it.
        Button counter = host.current().findViewById(R.id.video_downcounter);
        View close = host.current().findViewById(R.id.close);
        assertTrue(host.pumpUntil(ofSeconds(2), () -> "2".contentEquals(counter.getText())));
        assertFalse(close.isShown());
        assertTrue(host.pumpUntil(ofSeconds(3), close::isShown));

        // The second view shows the rating, 4.5 of 5 stars, and the votes; the end brings the reward.
        assertTrue(host.pumpUntil(ofSeconds(6), () -> !host.bus("item_rewarded").isEmpty()));
        assertTrue(host.current().findViewById(R.id.stars_container).isShown());
        assertEquals("(12345)", ((TextView) host.current().findViewById(R.id.votes)).getText().toString());

        host.tap("download_button");
        host.pump(ofSeconds(1));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.puzzle", host.opened.get(0).getDataString());
        assertTrue(host.closed.contains(VideoActivity.class));
        assertFalse(host.bus("item_clicked").isEmpty());
        assertTrue(host.bus("item_closed").stream().anyMatch(event -> Boolean.TRUE.equals(((Map<?, ?>) event).get("item_completed"))));
        assertTrue(host.jsEvents.contains("rewardedVideoDidDisappear true"));

        // A show of any registered video, named by no banner space, plays one as well.
        Rx.publish("show_fs_video_eco_video", "test", new HashMap<>());
        assertTrue(host.pumpUntil(ofSeconds(5), () -> host.current() instanceof VideoActivity));
    }
}

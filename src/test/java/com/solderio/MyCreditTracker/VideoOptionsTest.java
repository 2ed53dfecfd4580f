/*
 * Each test builds a fresh option map with itemOptions(), changes one part of it, and runs it
 * through CPVRequestParametersParser.optionsWithDictionary to check the CPVOptions that come out.
 * parse() waits for the first emitted result, while fails() only calls the method and checks
 * whether that call itself throws. The last test reuses one parser for several rejected maps and
 * then a good one, so a rejection must leave the parser able to parse again.
 */
package com.solderio.MyCreditTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.obrinex.crosspromovideo.CPVRequestParametersParser;
import com.obrinex.crosspromovideo.options.CPVOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The video options: what FSHandler must supply, the defaults, and CSS colours. */
@RunWith(RobolectricTestRunner.class)
public class VideoOptionsTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own activity set up
     * by Robolectric, which the parser takes in its constructor.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The options FSHandler builds from an item, which every video needs. */
    private static Map<String, Object> itemOptions() {
        // An 8 by 8 ARGB bitmap is enough to give the icon entry a real Bitmap value.
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Map<String, Object> first = new HashMap<>();
        first.put("icon", icon);
        first.put("text_of_Title", "Puzzle Quest");
        // A shallow copy of the first view's map, so removing text_of_Title from the first view
        // later leaves this one unchanged.
        Map<String, Object> second = new HashMap<>(first);
        second.put("count_of_rating", 120);
        second.put("count_of_rating_stars", 3.5);
        Map<String, Object> options = new HashMap<>();
        options.put("first_static_view", first);
        options.put("second_static_view", second);
        // The inner maps are copied into HashMaps because Map.of gives immutable maps, and the
        // tests put and remove keys in them.
        options.put("ad_options", new HashMap<>(Map.of("banner_id", "cp_video_1", "type", "fs_video")));
        options.put("video_options", new HashMap<>(Map.of("player_item", "file:///video.mp4")));
        options.put("touch_options", new HashMap<>(Map.of("market_url", "https://example.com/app")));
        options.put("orientation", "portrait");
        return options;
    }

    private CPVOptions parse(Map<String, Object> options) {
        // blockingFirst waits for the first emitted options and rethrows an error if the stream
        // emits one.
        return new CPVRequestParametersParser(activity).optionsWithDictionary(options).blockingFirst();
    }

    @Test
    public void defaultsAndColours() {
        Map<String, Object> options = itemOptions();
        options.put("volume_options", new HashMap<>(Map.of("background_color", "rgba(0, 0, 255, 0.25)")));
        CPVOptions parsed = parse(options);
        // The ad kind, both durations and the button text are not in the input map, so they come
        // from the parser's defaults; the rating stars and the market URL are passed through from
        // itemOptions.
        assertEquals("interstitial", parsed.getCpvAdOptions().getAdKind());
        assertEquals(3, parsed.getCpvTimerOptions().getDurationTime());
        assertEquals(8, parsed.getCpvFirstStaticViewOptions().getDurationTime());
        assertEquals("Download", parsed.getCpvSecondStaticViewOptions().getTextOfGetAppBtn());
        assertEquals(3.5, parsed.getCpvSecondStaticViewOptions().getCountOfRatingStars(), 0);
        // For rgba(0, 0, 255, 0.25), alpha 0.25 of 255 is 63.75, and the expected ARGB int has
        // alpha 0x40 (64), red and green 0 and blue 0xFF.
        assertEquals(0x400000FF, parsed.getCpvVolumeOptions().getBackgroundColor());
        assertEquals("https://example.com/app", parsed.getCpvTouchOptions().getMarketUrl());
    }

    @Test
    public void aRewardedItemIsRewarded() {
        Map<String, Object> options = itemOptions();
        ((Map<String, Object>) options.get("ad_options")).put("rewarded", true);
        assertEquals("rewarded", parse(options).getCpvAdOptions().getAdKind());
    }

    @Test
    public void eachRequiredKeyIsNeeded() {
        CPVRequestParametersParser parser = new CPVRequestParametersParser(activity);
        // Each pair names an inner map and the key to take out of it. A fresh map each round means
        // only that one key is missing, and required[1] is the assertion message, so a failure
        // names the key.
        for (String[] required : new String[][]{{"video_options", "player_item"}, {"touch_options", "market_url"},
                {"first_static_view", "text_of_Title"}}) {
            Map<String, Object> options = itemOptions();
            ((Map<?, ?>) options.get(required[0])).remove(required[1]);
            assertTrue(required[1], fails(parser, options));
        }
        // A volume flag that is not a boolean fails too; the same parser then takes good options.
        Map<String, Object> options = itemOptions();
        ((Map<String, Object>) options.get("video_options")).put("is_volume_on", "off");
        assertTrue(fails(parser, options));
        // The banner_id here comes from ad_options in itemOptions.
        assertEquals("cp_video_1", parser.optionsWithDictionary(itemOptions()).blockingFirst().getCpvAdOptions().getBannerId());
    }

    private static boolean fails(CPVRequestParametersParser parser, Map<String, Object> options) {
        try {
            // The returned stream is never subscribed, so only an exception thrown by the call
            // itself counts as a failure.
            parser.optionsWithDictionary(options);
            return false;
        } catch (RuntimeException expected) {
            return true;
        }
    }
}

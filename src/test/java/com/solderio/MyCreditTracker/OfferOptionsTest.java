/*
 * Turns hand-built config dictionaries into offer options through the request parser and checks
 * the parsed values. Each test goes through parse, which wraps the cross and timer maps with the
 * fixed offer, ad, purchase and preference entries the parser also reads, then blocks for the
 * first options it emits. The tests cover CSS colour strings turned into Android ARGB ints,
 * position words turned into RelativeLayout rules, defaults for missing keys, Java serialization
 * of the result, and a timer value that is not a number.
 */
package com.solderio.MyCreditTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.obrinex.crosspromofs.CPFSRequestParametersParser;
import com.obrinex.crosspromofs.options.CPFSOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.subjects.PublishSubject;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The offer options from the config: CSS colours, positions, the timer and their defaults; the
 * options can be written out, their purchase and preference streams left behind.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferOptionsTest {

    /**
     * Built through setup, so the parser gets a created and resumed activity as its context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private CPFSOptions parse(Map<String, Object> cross, Map<String, Object> timer) {
        Map<String, Object> options = new HashMap<>();
        options.put("cross_options", cross);
        options.put("timer_options", timer);
        // What FSHandler adds for every offer.
        options.put("offer_options", new HashMap<>(Collections.singletonMap("offer_path", "file:///offer.html")));
        Map<String, Object> ad = new HashMap<>();
        ad.put("banner_id", "cp_offer_1");
        ad.put("type", "offer");
        options.put("ad_options", ad);
        // Each parse call creates fresh subjects, so no stream is shared between tests.
        options.put("purchase_extra_options", new HashMap<>(Collections.singletonMap("inAppDidUpdate", PublishSubject.create())));
        options.put("preference_extra_options", new HashMap<>(Collections.singletonMap("onPreferenceChange", PublishSubject.create())));
        // blockingFirst waits for the first options the parser emits and rethrows a parse error,
        // which the last test relies on.
        return new CPFSRequestParametersParser(activity).optionsWithDictionary(options).blockingFirst();
    }

    @Test
    public void coloursPositionsAndTimer() {
        Map<String, Object> cross = new HashMap<>();
        cross.put("background_color", "rgba(255, 0, 0, 0.5)");
        cross.put("position", "bottom-right");
        Map<String, Object> timer = new HashMap<>();
        timer.put("text_color_of_number", "#00FF0080");
        timer.put("background_color", "#0000FF");
        timer.put("duration_time", 7);
        CPFSOptions options = parse(cross, timer);
        // The alpha moves from the last CSS place to the first Android byte: 0.5 becomes 0x80, and
        // red 255 fills the next byte.
        assertEquals(0x80FF0000, options.getCpfsCrossOptions().getBackgroundColor());
        assertEquals(RelativeLayout.ALIGN_PARENT_BOTTOM, options.getCpfsCrossOptions().getVerticalPosition());
        assertEquals(RelativeLayout.ALIGN_PARENT_RIGHT, options.getCpfsCrossOptions().getHorizontalPosition());
        // The eight-digit hex form is read with its alpha last, so 00FF0080 comes out as 80 00 FF
        // 00.
        assertEquals(0x8000FF00, options.getCpfsTimerOptions().getTextColorOfNumber());
        // A six-digit colour has no alpha and comes out opaque, with FF in front.
        assertEquals(0xFF0000FF, options.getCpfsTimerOptions().getBackgroundColor());
        assertEquals(7, options.getCpfsTimerOptions().getDurationTime());
    }

    @Test
    public void defaultsWhenAbsent() {
        CPFSOptions options = parse(new HashMap<>(), new HashMap<>());
        // With both maps empty, every value below is a default: a three-second timer, opaque white
        // digits, both parts active and no text close.
        assertEquals(3, options.getCpfsTimerOptions().getDurationTime());
        assertEquals(0xFFFFFFFF, options.getCpfsTimerOptions().getTextColorOfNumber());
        assertTrue(options.getCpfsTimerOptions().isActive());
        assertTrue(options.getCpfsCrossOptions().isActive());
        assertFalse(options.getCpfsCrossOptions().isTextClose());
    }

    @Test
    public void optionsCanBeWrittenOut() throws Exception {
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(parse(new HashMap<>(), new HashMap<>()));
    }

    @Test(expected = RuntimeException.class)
    public void aTimerThatIsNotANumberFailsTheOptions() {
        Map<String, Object> timer = new HashMap<>();
        timer.put("duration_time", "seven");
        parse(new HashMap<>(), timer);
    }
}

package com.solderio.MyCreditTracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The start (README): runs the app under Robolectric against the stand-in servers and makes the
 * JS calls that the file named by -Dstart.calls lists, one a line: "Module method [json args]";
 * or what a person or the offer page would do: "tap <view id>", "link <text view id>", "back",
 * "page <method> [json args]" (the offer page calling its "Android" interface); or
 * "wait <seconds>". Each screen the app shows is saved as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PageShadow.class)
public class Start {

    private AppHost host;
    private Activity shown;
    private boolean popupShown;
    private long shownAt;

    @Test
    public void start() throws Exception {
        host = new AppHost();
        System.out.println("[start] " + host.app.getClass().getName() + " created from the manifest");
        host.start();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("start.calls", "example/calls.txt")), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] words = line.split("\\s+", 3);
            if (words[0].equals("wait")) {
                pump(Duration.ofMillis((long) (Double.parseDouble(words[1]) * 1000)));
            } else if (words[0].equals("tap")) {
                host.tap(words[1]);
                pump(Duration.ofMillis(500));
            } else if (words[0].equals("link")) {
                host.followLink(words[1]);
                pump(Duration.ofMillis(500));
            } else if (words[0].equals("back")) {
                host.back();
                pump(Duration.ofMillis(500));
            } else if (words[0].equals("page")) {
                host.page(words[1], words.length > 2 ? new JSONArray(words[2]).optString(0) : "");
                pump(Duration.ofMillis(500));
            } else {
                host.call(words[0], words[1], new JSONArray(words.length > 2 ? words[2] : "[]"));
                pump(Duration.ofMillis(500));
            }
        }
        System.out.println("[start] done; screens: " + host.screenshots);
    }

    /** Pumps, saving each screen (and a banner shown over it) once it has been up for two seconds. */
    private void pump(Duration duration) throws Exception {
        long end = System.currentTimeMillis() + duration.toMillis();
        do {
            host.pump(Duration.ofMillis(100));
            PopupWindow popup = shadowOf(host.app).getLatestPopupWindow();
            if (host.current() != shown || (popup != null && popup.isShowing()) != popupShown) {
                popupShown = popup != null && popup.isShowing();
                shown = host.current();
                shownAt = System.currentTimeMillis();
            } else if (shownAt > 0 && System.currentTimeMillis() - shownAt > 2000) {
                host.screenshot(shown.getClass().getSimpleName());
                shownAt = 0;
            }
        } while (System.currentTimeMillis() < end);
    }
}

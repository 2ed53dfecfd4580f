/*
 * Builds the settings for a countdown timer overlay from a loosely typed options map, and throws
 * if any value fails to parse. The constructor runs one pipeline per key over the same `root`
 * Observable. Each pipeline reads its key, converts it, falls back to a default when the key is
 * absent, and writes its field. Any failure is wrapped with the key's name and stored in the
 * shared `onErrorNotImplementedException` field, which is checked once after all pipelines have
 * been subscribed. The position string is turned into a pair of `RelativeLayout` alignment rules,
 * and the value "random" picks a corner first.
 */
package com.obrinex.crosspromovideo.options;

import android.annotation.SuppressLint;
import android.util.Pair;
import android.widget.RelativeLayout;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Color;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.Serializable;
import java.util.Map;
import java.util.Random;

public class CPVTimerOptions implements Serializable {
    private static final transient String TAG = "eco-cpv-timer";

    /**
     * Set by whichever pipeline fails. A later failure overwrites an earlier one, so only the last
     * failing key's error is thrown. It is transient, so it is left out when the options are
     * serialized.
     */
    private transient OnErrorNotImplementedException onErrorNotImplementedException = null;
    private int backgroundColor;
    private int colorOfTimerLine;
    private int durationTime;
    private int indentFromEdgeOfTimerLine;
    private boolean isActive;
    private int horizontalPosition;
    private int verticalPosition;
    private int textColorOfNumber;
    private int widthOfTimerLine;

    @SuppressLint("CheckResult")
    public CPVTimerOptions(Map<String, Object> optionsMap) {
        // All nine pipelines subscribe to this one Observable and each reads the map
        // independently. A failing key does not stop the other keys from being parsed.
        Observable<Map<String, Object>> root = RxUtils.parseMapFromMap(optionsMap);

        // Colour strings go through `Color.rgbaToArgb` before `parseColor`. This default, with
        // alpha 127, is half-transparent black.
        root.filter(map -> map.containsKey("background_color"))
                .map(map -> (String) map.get("background_color"))
                .map(rgbaColor -> Color.rgbaToArgb(rgbaColor))
                .map(argbColor -> android.graphics.Color.parseColor(argbColor))
                .defaultIfEmpty(android.graphics.Color.argb(127, 0, 0, 0))
                .map(value -> backgroundColor = value)
                .onErrorResumeNext((Throwable e) -> Observable.error(new OnErrorNotImplementedException("\nCPVTimerOptions: background_color parse error", e)))
                .subscribe(value -> Logger.d(TAG, String.format("background_color: %d", value)), error -> onErrorNotImplementedException = (OnErrorNotImplementedException) error);

        root.filter(map -> map.containsKey("color_of_timer_line"))
                .map(map -> (String) map.get("color_of_timer_line"))
                .map(rgbaColor -> Color.rgbaToArgb(rgbaColor))
                .map(argbColor -> android.graphics.Color.parseColor(argbColor))
                .defaultIfEmpty(android.graphics.Color.argb(0, 0, 0, 0))
                .map(value -> colorOfTimerLine = value)
                .onErrorResumeNext((Throwable e) -> Observable.error(new OnErrorNotImplementedException("\nCPVTimerOptions: color_of_timer_line parse error", e)))
                .subscribe(value -> Logger.d(TAG, String.format("color_of_timer_line: %d", value)), error -> onErrorNotImplementedException = (OnErrorNotImplementedException) error);

        root.filter(map -> map.containsKey("duration_time"))
                .map(map -> (Integer) map.get("duration_time"))
                .defaultIfEmpty(3)
                .map(value -> durationTime = value)
                .onErrorResumeNext((Throwable e) -> Observable.error(new OnErrorNotImplementedException("\nCPVTimerOptions: duration_time parse error", e)))
                .subscribe(value -> Logger.d(TAG, String.format("duration_time: %d", value)), error -> onErrorNotImplementedException = (OnErrorNotImplementedException) error);

        root.filter(map -> map.containsKey("indent_from_edge_of_timer_line"))
                .map(map -> (Integer) map.get("indent_from_edge_of_timer_line"))
                .defaultIfEmpty(0)
                .map(value -> indentFromEdgeOfTimerLine = value)
                .onErrorResumeNext((Throwable e) -> Observable.error(new OnErrorNotImplementedException("\nCPVTimerOptions: indent_from_edge_of_timer_line parse error", e)))
                .subscribe(value -> Logger.d(TAG, String.format("indent_from_edge_of_timer_line: %d", value)), error -> onErrorNotImplementedException = (OnErrorNotImplementedException) error);

        root.filter(map -> map.containsKey("is_active"))
                .map(map -> map.get("is_active") instanceof Boolean ? (Boolean) map.get("is_active") : (Integer) map.get("is_active") != 0)
                .defaultIfEmpty(true)
                .map(value -> isActive = value)
                .onErrorResumeNext((Throwable e) -> Observable.error(new OnErrorNotImplementedException("\nCPVTimerOptions: is_active parse error", e)))
                .subscribe(value -> Logger.d(TAG, String.format("is_active: %s", value)), error -> onErrorNotImplementedException = (OnErrorNotImplementedException) error);

        root.filter(map -> map.containsKey("position"))
                .map(map -> (String) map.get("position"))
                .defaultIfEmpty("top_left")
                .flatMap(position -> parsePosition(position))
                .doOnNext(value -> verticalPosition = value.first)
                .doOnNext(value -> horizontalPosition = value.second)
                .onErrorResumeNext((Throwable e) -> Observable.error(new OnErrorNotImplementedException("\nCPVTimerOptions: position parse error", e)))
                .subscribe(value -> Logger.d(TAG, String.format("position: %d:%d", value.first, value.second)), error -> onErrorNotImplementedException = (OnErrorNotImplementedException) error);

        root.filter(map -> map.containsKey("text_color_of_number"))
                .map(map -> (String) map.get("text_color_of_number"))
                .map(rgbaColor -> Color.rgbaToArgb(rgbaColor))
                .map(argbColor -> android.graphics.Color.parseColor(argbColor))
                .defaultIfEmpty(android.graphics.Color.argb(255, 255, 255, 255))
                .map(value -> textColorOfNumber = value)
                .onErrorResumeNext((Throwable e) -> Observable.error(new OnErrorNotImplementedException("\nCPVTimerOptions: text_color_of_number parse error", e)))
                .subscribe(value -> Logger.d(TAG, String.format("text_color_of_number: %d", value)), error -> onErrorNotImplementedException = (OnErrorNotImplementedException) error);

        root.filter(map -> map.containsKey("width_of_timer_line"))
                .map(map -> (Integer) map.get("width_of_timer_line"))
                .defaultIfEmpty(1)
                .map(value -> widthOfTimerLine = value)
                .onErrorResumeNext((Throwable e) -> Observable.error(new OnErrorNotImplementedException("\nCPVTimerOptions: width_of_timer_line parse error", e)))
                .subscribe(value -> Logger.d(TAG, String.format("width_of_timer_line: %d", value)), error -> onErrorNotImplementedException = (OnErrorNotImplementedException) error);

        // Only errors delivered before this check are seen. Fields whose pipelines failed keep
        // their Java default of zero or false.
        if (onErrorNotImplementedException != null) {
            throw onErrorNotImplementedException;
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getColorOfTimerLine() {
        return colorOfTimerLine;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public int getIndentFromEdgeOfTimerLine() {
        return indentFromEdgeOfTimerLine;
    }

    public boolean isActive() {
        return isActive;
    }

    public int getHorizontalPosition() {
        return horizontalPosition;
    }

    public int getVerticalPosition() {
        return verticalPosition;
    }

    public int getTextColorOfNumber() {
        return textColorOfNumber;
    }

    public int getWidthOfTimerLine() {
        return widthOfTimerLine;
    }

    /**
     * Wrapped in an Observable so that a failure here, such as a null position, travels down the
     * error path and is reported as a position parse error.
     */
    private Observable<Pair<Integer, Integer>> parsePosition(String position) {
        return Observable.just(position)
                .map(mPosition -> checkAndGetRandomPosition(mPosition))
                .map(mPosition -> Pair.create(parseVerticalPosition(mPosition), parseHorizontalPosition(mPosition)));
    }

    /**
     * Each `nextInt(2)` returns 0 or 1, so each of the four corners is equally likely. For
     * example, 1 then 0 gives "bottom-left". A new `Random` is created on every call.
     */
    private String checkAndGetRandomPosition(String position) {
        if (position.equals("random")) {
            Random random = new Random();

            final String vertical = random.nextInt(2) > 0 ? "bottom" : "top";
            final String horizontal = random.nextInt(2) > 0 ? "right" : "left";

            return vertical + "-" + horizontal;
        } else {
            return position;
        }
    }

    /**
     * Only the prefix is checked, so the separator between the two words does not matter. Any
     * string not starting with "bottom" maps to top.
     */
    private int parseVerticalPosition(String position) {
        return position.startsWith("bottom") ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP;
    }

    /**
     * Likewise, any string not ending in "right" maps to left. For example, "middle" yields
     * top-left.
     */
    private int parseHorizontalPosition(String position) {
        return position.endsWith("right") ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT;
    }
}

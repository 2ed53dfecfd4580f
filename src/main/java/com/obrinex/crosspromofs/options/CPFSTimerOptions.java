/*
 * Builds the timer's display settings from a raw options map. Each known key gets its own Rx chain
 * that reads the value, converts it or falls back to a default, stores it in a field, logs it, and
 * on failure records a wrapped error in the error field. After every chain has been set up, the
 * constructor throws the recorded error, if any. Position strings are turned into a pair of
 * RelativeLayout parent-alignment rules by parsePosition and its helpers.
 */
package com.obrinex.crosspromofs.options;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Pair;
import android.widget.RelativeLayout;

import com.obrinex.sadmanager.utils.RxUtils;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.Serializable;
import java.util.Map;
import java.util.Random;

public class CPFSTimerOptions implements Serializable {

    private static final transient String TAG = "eco-cpfs-options-timer";

    /**
     * Seconds or units are not shown; it is read as an int from "duration_time", and 3 is used
     * when the key is absent.
     */
    private int durationTime;
    /**
     * Accepts a Boolean or an int for "is_active", where any non-zero int counts as true; it
     * defaults to true.
     */
    private boolean isActive;
    /**
     * This and horizontalPosition hold RelativeLayout rule constants, not coordinates.
     */
    private int verticalPosition;
    private int horizontalPosition;
    private int textColorOfNumber;
    private int backgroundColor;
    private int colorOfTimerLine;
    private int widthOfTimerLine;
    private int indentFromEdgeOfTimerLine;
    /**
     * It is transient, so it is not serialized with the settings. It keeps only the last failure,
     * because each chain's error handler overwrites it.
     */
    private transient OnErrorNotImplementedException error = null;

    @SuppressLint("CheckResult")
    public CPFSTimerOptions(Map<String, Object> options) {

        // Every chain below subscribes to this same observable on its own. When a key is missing,
        // filter drops the map and defaultIfEmpty supplies the fallback. For example, no
        // "background_color" gives argb(127,0,0,0), which is half-transparent black.
        Observable<Map<String, Object>> optionsObserve = RxUtils.parseMapFromMap(options);

        //parse of background_color
        optionsObserve
                .filter(map -> map.containsKey("background_color"))
                .map(map -> (String) map.get("background_color"))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(Color.argb(127, 0, 0, 0))
                .map(integer -> backgroundColor = integer)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVTimerOptions: background_color parse error", throwable)))
                .subscribe(integer -> Logger.d(TAG, String.format("background_color: %d", integer)), throwable -> error = (OnErrorNotImplementedException) throwable);

        //parse of color_of_timer_line
        optionsObserve
                .filter(map -> map.containsKey("color_of_timer_line"))
                .map(map -> (String) map.get("color_of_timer_line"))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(Color.argb(0, 0, 0, 0))
                .map(integer -> colorOfTimerLine = integer)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVTimerOptions: color_of_timer_line parse error", throwable)))
                .subscribe(integer -> Logger.d(TAG, String.format("color_of_timer_line: %d", integer)), throwable -> error = (OnErrorNotImplementedException) throwable);

        //parse of duration_time
        optionsObserve
                .filter(map -> map.containsKey("duration_time"))
                .map(map -> (int) map.get("duration_time"))
                .defaultIfEmpty(3)
                .map(integer -> durationTime = integer)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVTimerOptions: duration_time parse error", throwable)))
                .subscribe(integer -> Logger.d(TAG, String.format("duration_time: %d", integer)), throwable -> error = (OnErrorNotImplementedException) throwable);

        //parse of indent_from_edge_of_timer_line
        optionsObserve
                .filter(map -> map.containsKey("indent_from_edge_of_timer_line"))
                .map(map -> (int) map.get("indent_from_edge_of_timer_line"))
                .defaultIfEmpty(0)
                .map(integer -> indentFromEdgeOfTimerLine = integer)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVTimerOptions: indent_from_edge_of_timer_line parse error", throwable)))
                .subscribe(integer -> Logger.d(TAG, String.format("indent_from_edge_of_timer_line: %d", integer)), throwable -> error = (OnErrorNotImplementedException) throwable);

        //parse of is_active
        optionsObserve
                .filter(map -> map.containsKey("is_active"))
                .map(map -> map.get("is_active") instanceof Boolean ?
                        (Boolean) map.get("is_active") :
                        (int) map.get("is_active") != 0)
                .defaultIfEmpty(true)
                .map(aBoolean -> isActive = aBoolean)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVTimerOptions: is_active parse error", throwable)))
                .subscribe(aBoolean -> Logger.d(TAG, String.format("is_active: %s", aBoolean)), throwable -> error = (OnErrorNotImplementedException) throwable);

        //parse of position
        optionsObserve
                .filter(map -> map.containsKey("position"))
                .map(map -> (String) map.get("position"))
                .defaultIfEmpty("top_left")
                .flatMap(this::parsePosition)
                .doOnNext(integerIntegerPair -> verticalPosition = integerIntegerPair.first)
                .doOnNext(integerIntegerPair -> horizontalPosition = integerIntegerPair.second)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVTimerOptions: position parse error", throwable)))
                .subscribe(pair -> Logger.d(TAG, String.format("position: %d:%d", pair.first, pair.second)), throwable -> error = (OnErrorNotImplementedException) throwable);

        //parse of text_color_of_number
        optionsObserve
                .filter(map -> map.containsKey("text_color_of_number"))
                .map(map -> (String) map.get("text_color_of_number"))
                .map(com.obrinex.utils.Color::rgbaToArgb)
                .map(Color::parseColor)
                .defaultIfEmpty(Color.argb(255, 255, 255, 255))
                .map(integer -> textColorOfNumber = integer)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVTimerOptions: text_color_of_number parse error", throwable)))
                .subscribe(integer -> Logger.d(TAG, String.format("text_color_of_number: %d", integer)), throwable -> error = (OnErrorNotImplementedException) throwable);

        //parse of width_of_timer_line
        optionsObserve
                .filter(map -> map.containsKey("width_of_timer_line"))
                .map(map -> (int) map.get("width_of_timer_line"))
                .defaultIfEmpty(1)
                .map(integer -> widthOfTimerLine = integer)
                .onErrorResumeNext((Throwable throwable) -> Observable.error(new OnErrorNotImplementedException("\nCPVTimerOptions: width_of_timer_line parse error", throwable)))
                .subscribe(integer -> Logger.d(TAG, String.format("width_of_timer_line: %d", integer)), throwable -> error = (OnErrorNotImplementedException) throwable);

        // This only sees errors from chains that have already delivered their result by this
        // point. When several keys fail, the error from the chain that ran last wins, for example
        // width_of_timer_line over background_color.
        if (error != null) {
            throw error;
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

    /**
     * The value defaults to true when "is_active" was not supplied.
     */
    public boolean isActive() {
        return isActive;
    }

    /**
     * The result is RelativeLayout.ALIGN_PARENT_RIGHT or ALIGN_PARENT_LEFT, ready to use as a
     * layout rule.
     */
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
     * "random" is resolved first, and then the pair is built as (vertical, horizontal). For
     * example, "bottom-right" becomes (ALIGN_PARENT_BOTTOM, ALIGN_PARENT_RIGHT). An unrecognised
     * string such as "center" falls back to top and left.
     */
    private Observable<Pair<Integer, Integer>> parsePosition(String position) {
        return Observable.just(position)
                .map(this::checkAndGetRandomPosition)
                .map(pos -> Pair.create(parseVerticalPosition(pos), parseHorizontalPosition(pos)));
    }

    private String checkAndGetRandomPosition(String position) {
        if (!position.equals("random")) {
            return position;
        }
        // Each axis is chosen independently, since nextInt(2) returns 0 or 1. Each of the four
        // corners therefore has a one-in-four chance.
        Random r = new Random();
        String vPos = r.nextInt(2) > 0 ? "bottom" : "top";
        String hPos = r.nextInt(2) > 0 ? "right" : "left";
        return vPos + "-" + hPos;
    }

    // values are RelativeLayout rules: 12 = ALIGN_PARENT_BOTTOM, 10 = ALIGN_PARENT_TOP
    private int parseVerticalPosition(String position) {
        // Only the prefix is tested, so any string that does not start with "bottom" aligns to the
        // top.
        return position.startsWith("bottom") ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP;
    }

    // values are RelativeLayout rules: 11 = ALIGN_PARENT_RIGHT, 9 = ALIGN_PARENT_LEFT
    private int parseHorizontalPosition(String position) {
        // Only the suffix is tested, so "top_right" and "bottom-right" both align right, and
        // anything else aligns left.
        return position.endsWith("right") ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT;
    }

}

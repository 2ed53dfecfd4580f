/*
 * A serializable settings holder for Cross Promo Video views: three view-wide values (orientation,
 * background color, close delay) sit beside references to eight per-part option objects, each
 * reached through its own getter and setter. Nothing is validated or derived; callers fill it
 * through the setters and readers take back exactly what was stored. Serializing a populated
 * instance succeeds only if every nested option object it points to is itself serializable.
 */
package com.obrinex.crosspromovideo.options;

import java.io.Serializable;

/**
 * Cross Promo Video Options.
 * <p>
 * Holds the common options for Cross Promo Video views together with the specific
 * options classes like {@link CPVCrossOptions}, {@link CPVFirstStaticViewOptions} etc.
 */

public class CPVOptions implements Serializable {

    /**
     * Has no setter, so every instance reports this fixed value.
     */
    private String sdkName = "cross_promo";
    /**
     * Screen orientation for Cross Promo Video views.
     */
    private int orientation;
    /**
     * Background color for Cross Promo Video views.
     */
    private int backgroundColor;
    /**
     * Time before the close button is shown.
     */
    private float durationTimeToClose;
    /**
     * Each nested option reference stays null until its setter runs, and its getter returns null
     * until then; setters store the reference as given, so later changes to that object show
     * through here.
     */
    private CPVAdOptions cpvAdOptions;
    private CPVCrossOptions cpvCrossOptions;
    private CPVFirstStaticViewOptions cpvFirstStaticViewOptions;
    private CPVSecondStaticViewOptions cpvSecondStaticViewOptions;
    private CPVTimerOptions cpvTimerOptions;
    private CPVVideoOptions cpvVideoOptions;
    private CPVVolumeOptions cpvVolumeOptions;
    private CPVTouchOptions cpvTouchOptions;

    public String getSdkName() {
        return sdkName;
    }

    public CPVAdOptions getCpvAdOptions() {
        return cpvAdOptions;
    }

    public void setCpvAdOptions(CPVAdOptions cpvAdOptions) {
        this.cpvAdOptions = cpvAdOptions;
    }

    public CPVCrossOptions getCpvCrossOptions() {
        return cpvCrossOptions;
    }

    public void setCpvCrossOptions(CPVCrossOptions cpvCrossOptions) {
        this.cpvCrossOptions = cpvCrossOptions;
    }

    public CPVFirstStaticViewOptions getCpvFirstStaticViewOptions() {
        return cpvFirstStaticViewOptions;
    }

    public void setCpvFirstStaticViewOptions(CPVFirstStaticViewOptions cpvFirstStaticViewOptions) {
        this.cpvFirstStaticViewOptions = cpvFirstStaticViewOptions;
    }

    public CPVSecondStaticViewOptions getCpvSecondStaticViewOptions() {
        return cpvSecondStaticViewOptions;
    }

    public void setCpvSecondStaticViewOptions(CPVSecondStaticViewOptions cpvSecondStaticViewOptions) {
        this.cpvSecondStaticViewOptions = cpvSecondStaticViewOptions;
    }

    public CPVTimerOptions getCpvTimerOptions() {
        return cpvTimerOptions;
    }

    public void setCpvTimerOptions(CPVTimerOptions cpvTimerOptions) {
        this.cpvTimerOptions = cpvTimerOptions;
    }

    public CPVVideoOptions getCpvVideoOptions() {
        return cpvVideoOptions;
    }

    public void setCpvVideoOptions(CPVVideoOptions cpvVideoOptions) {
        this.cpvVideoOptions = cpvVideoOptions;
    }

    public CPVVolumeOptions getCpvVolumeOptions() {
        return cpvVolumeOptions;
    }

    public void setCpvVolumeOptions(CPVVolumeOptions cpvVolumeOptions) {
        this.cpvVolumeOptions = cpvVolumeOptions;
    }

    public CPVTouchOptions getCpvTouchOptions() {
        return cpvTouchOptions;
    }

    public void setCpvTouchOptions(CPVTouchOptions cpvTouchOptions) {
        this.cpvTouchOptions = cpvTouchOptions;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public float getDurationTimeToClose() {
        return durationTimeToClose;
    }

    public void setDurationTimeToClose(float durationTimeToClose) {
        this.durationTimeToClose = durationTimeToClose;
    }
}

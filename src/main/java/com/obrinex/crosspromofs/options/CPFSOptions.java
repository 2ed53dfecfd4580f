/*
 * Gathers the per-feature option objects, orientation, background colour and a fixed SDK name into
 * one serializable value that is filled in through setters. Nothing is validated. Each getter
 * returns whatever its setter stored, the same object rather than a copy, and returns null or 0
 * when that value was never set.
 */
package com.obrinex.crosspromofs.options;

import java.io.Serializable;

/**
 * Holds all settings for one cross-promo screen. Nested options objects are serialized along with
 * this one, so each of their types has to be Serializable, or writing fails with
 * NotSerializableException. The two extras hold live streams and are left out (transient).
 */
public class CPFSOptions implements Serializable {
    private transient final static String TAG = "eco-cpfs-options";

    /**
     * No setter exists, so every instance built in code reports "cross_promo" from getSdkName.
     */
    private String sdkName = "cross_promo";
    /**
     * Defaults to 0 until setOrientation is called, and the value is stored as given with no range
     * check.
     */
    private int orientation;

    /**
     * Nested options are held by reference, so changing one after setting it also changes what
     * this object returns.
     */
    private CPFSAdOptions cpfsAdOptions;
    private CPFSCrossOptions cpfsCrossOptions;
    private CPFSTimerOptions cpfsTimerOptions;
    private CPFSOfferOptions cpfsOfferOptions;
    private CPFSPurchaseOptions cpfsPurchaseOptions;
    private CPFSDeviceOptions cpfsDeviceOptions;

    /**
     * After a serialize and deserialize round trip these two are null, so the receiving side has
     * to call their setters again before use.
     */
    private transient CPFSPurchaseExtras cpfsPurchaseExtras;
    private transient CPFSPreferenceExtras cpfsPreferenceExtras;

    /**
     * Stored as a raw int that defaults to 0, and nothing here checks its value.
     */
    private int backgroundColor;

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getSdkName() {
        return sdkName;
    }

    public CPFSAdOptions getCpfsAdOptions() {
        return cpfsAdOptions;
    }

    public void setCpfsAdOptions(CPFSAdOptions cpfsAdOptions) {
        this.cpfsAdOptions = cpfsAdOptions;
    }

    public CPFSCrossOptions getCpfsCrossOptions() {
        return cpfsCrossOptions;
    }

    public void setCpfsCrossOptions(CPFSCrossOptions cpfsCrossOptions) {
        this.cpfsCrossOptions = cpfsCrossOptions;
    }

    public CPFSTimerOptions getCpfsTimerOptions() {
        return cpfsTimerOptions;
    }

    public void setCpfsTimerOptions(CPFSTimerOptions cpfsTimerOptions) {
        this.cpfsTimerOptions = cpfsTimerOptions;
    }

    public CPFSOfferOptions getCpfsOfferOptions() {
        return cpfsOfferOptions;
    }

    public void setCpfsOfferOptions(CPFSOfferOptions cpfsOfferOptions) {
        this.cpfsOfferOptions = cpfsOfferOptions;
    }

    public CPFSPurchaseOptions getCpfsPurchaseOptions() {
        return cpfsPurchaseOptions;
    }

    public void setCpfsPurchaseOptions(CPFSPurchaseOptions cpfsPurchaseOptions) {
        this.cpfsPurchaseOptions = cpfsPurchaseOptions;
    }

    public CPFSDeviceOptions getCpfsDeviceOptions() {
        return cpfsDeviceOptions;
    }

    public void setCpfsDeviceOptions(CPFSDeviceOptions cpfsDeviceOptions) {
        this.cpfsDeviceOptions = cpfsDeviceOptions;
    }

    /**
     * Returns null if no extras were set or if this instance came from deserialization.
     */
    public CPFSPurchaseExtras getCpfsPurchaseExtras() {
        return cpfsPurchaseExtras;
    }

    public void setCpfsPurchaseExtras(CPFSPurchaseExtras cpfsPurchaseExtras) {
        this.cpfsPurchaseExtras = cpfsPurchaseExtras;
    }

    public CPFSPreferenceExtras getCpfsPreferenceExtras() {
        return cpfsPreferenceExtras;
    }

    public void setCpfsPreferenceExtras(CPFSPreferenceExtras cpfsPreferenceExtras) {
        this.cpfsPreferenceExtras = cpfsPreferenceExtras;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}

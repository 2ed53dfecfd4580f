/*
 * A serializable container grouping four option objects with a background color, a start value and
 * a refresh interval. Setters accept any value unchecked. SubstrateGenerator reads the ad, cross
 * and view options and the refresh interval, so these must be set before prepareView.
 */
package com.obrinex.standardbannerbase.options;

import java.io.Serializable;

public class BannerOptions implements Serializable {

    /**
     * Supplies the view, ids, size and analytic fields; a null value fails in
     * SubstrateGenerator.makeUp.
     */
    private BannerAdOptions bannerAdOptions;
    private BannerDeviceOptions bannerDeviceOptions;
    /**
     * Supplies the cross image, position string, active flag and default-position flag.
     */
    private BannerCrossOptions bannerCrossOptions;
    /**
     * Its position string is parsed by prefix and suffix in ViewUtils.
     */
    private BannerViewOptions bannerViewOptions;

    /**
     * Stays 0 when never set, like the other int fields.
     */
    private int backgroundColor;

    private int bannersAdsStart;
    /**
     * Copied into the layout's base data as "refresh_interval".
     */
    private int bannerRefreshInterval;

    public BannerAdOptions getBannerAdOptions() {
        return bannerAdOptions;
    }

    public void setBannerAdOptions(BannerAdOptions bannerAdOptions) {
        this.bannerAdOptions = bannerAdOptions;
    }

    public BannerDeviceOptions getBannerDeviceOptions() {
        return bannerDeviceOptions;
    }

    public void setBannerDeviceOptions(BannerDeviceOptions bannerDeviceOptions) {
        this.bannerDeviceOptions = bannerDeviceOptions;
    }

    public BannerCrossOptions getBannerCrossOptions() {
        return bannerCrossOptions;
    }

    public void setBannerCrossOptions(BannerCrossOptions bannerCrossOptions) {
        this.bannerCrossOptions = bannerCrossOptions;
    }

    public BannerViewOptions getBannerViewOptions() {
        return bannerViewOptions;
    }

    public void setBannerViewOptions(BannerViewOptions bannerViewOptions) {
        this.bannerViewOptions = bannerViewOptions;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBannersAdsStart() {
        return bannersAdsStart;
    }

    public void setBannersAdsStart(int bannersAdsStart) {
        this.bannersAdsStart = bannersAdsStart;
    }

    public int getBannerRefreshInterval() {
        return bannerRefreshInterval;
    }

    public void setBannerRefreshInterval(int bannerRefreshInterval) {
        this.bannerRefreshInterval = bannerRefreshInterval;
    }
}

package com.obrinex.standardbannerbase;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Map;

/**
 * The layout a banner is shown in: the banner view and, beside it, the area holding the close
 * button. It also carries the banner's data: banner_id, type, ad_kind, refresh_interval and
 * is_auto_refresh, and the analytics data sent with its events.
 */
public class SubstrateLayout extends RelativeLayout {

    private final Map<String, Object> baseData;
    private final Map<String, String> analyticData;
    private View bannerView;
    private RelativeLayout crossButtonArea;
    private View crossButton;

    public SubstrateLayout(Context context, Map<String, Object> baseData, Map<String, String> analyticData) {
        super(context);
        this.baseData = baseData;
        this.analyticData = analyticData;
    }

    public void setBannerView(View bannerView) {
        this.bannerView = bannerView;
        addView(bannerView);
    }

    public void setCrossButtonArea(RelativeLayout crossButtonArea) {
        this.crossButtonArea = crossButtonArea;
        addView(crossButtonArea);
    }

    /** The button goes into the cross button area, which must be set first. */
    public void setCrossButton(View crossButton) {
        this.crossButton = crossButton;
        crossButtonArea.addView(crossButton);
    }

    public View getBannerView() {
        return bannerView;
    }

    public RelativeLayout getCrossButtonArea() {
        return crossButtonArea;
    }

    public View getCrossButton() {
        return crossButton;
    }

    public String getBannerId() {
        return (String) baseData.get("banner_id");
    }

    public String getType() {
        return (String) baseData.get("type");
    }

    public String getAdKind() {
        return (String) baseData.get("ad_kind");
    }

    public Map<String, String> getAnalyticData() {
        return analyticData;
    }

    public int getBannerRefreshInterval() {
        return (Integer) baseData.get("refresh_interval");
    }

    public boolean isAutoRefresh() {
        return (Boolean) baseData.get("is_auto_refresh");
    }
}

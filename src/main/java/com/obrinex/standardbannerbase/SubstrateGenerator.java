/*
 * Wraps a ready banner view in a transparent SubstrateLayout that leaves room for a close (cross)
 * button, then publishes the wrapper on the Rx channel "view_ready" rather than returning it.
 * Sizes come from the ad options; positions come from two position strings that ViewUtils turns
 * into RelativeLayout rules for the wrapper, the banner, the cross and a separate cross area. Each
 * step replaces a view's layout params with a fresh object, so later steps must read the params
 * that earlier steps installed. A click on the cross publishes "item_clicked" with the banner's
 * ids and the analytic map.
 */
package com.obrinex.standardbannerbase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obrinex.rxbase.Rx;
import com.obrinex.standardbannerbase.options.BannerOptions;
import com.obrinex.utils.Dips;
import com.obrinex.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * gerenate ready bannerParam options item with views and params
 */

@SuppressLint("CheckResult")
public class SubstrateGenerator {

    private static final String TAG = "eco-standard-base-generator";

    /**
     * Created on the first getInstance call; the class has no other fields, so calls share no
     * state.
     */
    private static SubstrateGenerator instance;

    private SubstrateGenerator(){}

    public static SubstrateGenerator getInstance() {
        if (instance == null)
            instance = new SubstrateGenerator();
        return instance;
    }

    /**
     * Produces no return value; the finished view arrives only through the "view_ready" event.
     */
    public void prepareView(Context context, BannerOptions options) {
        makeUp(context, options);
    }

    private void makeUp(Context context, BannerOptions options) {

        // The view must already carry RelativeLayout.LayoutParams, because the cast further down
        // would otherwise throw ClassCastException.
        View bannerView = options.getBannerAdOptions().getView();

        Map<String, Object> baseData = new HashMap<>();
        baseData.put("banner_id", options.getBannerAdOptions().getBannerId());
        baseData.put("type", options.getBannerAdOptions().getType());
        baseData.put("ad_kind", options.getBannerAdOptions().getAdKind());
        baseData.put("refresh_interval", options.getBannerRefreshInterval());
        baseData.put("is_auto_refresh", options.getBannerAdOptions().isAutoRefresh());

        // This same map goes both to the layout and into every click event.
        Map<String, String> analyticData = new HashMap<>();
        analyticData.put("promo_id", options.getBannerAdOptions().getPromoId());
        analyticData.put("ad_type", options.getBannerAdOptions().getType());
        analyticData.put("ad_net", options.getBannerAdOptions().getSdk());

        SubstrateLayout parentLayout = new SubstrateLayout(context, baseData, analyticData);
        parentLayout.setBackground(new ColorDrawable(Color.TRANSPARENT));

        ImageView crossButton = new ImageView(context);
        crossButton.setImageBitmap(options.getBannerCrossOptions().getImageCross());
        crossButton.setOnClickListener(v -> {
            Rx.publish("item_clicked", TAG,
                    "banner_id", options.getBannerAdOptions().getBannerId(),
                    "type", options.getBannerAdOptions().getType(),
                    "ad_kind", options.getBannerAdOptions().getAdKind(),
                    "analytic_data", analyticData);
        });

        // Multiplication runs before integer division: a standard banner gives 50 * 3 / 7 = 21
        // dips, any other gives 90 * 3 / 7 = 38 dips, then converted to pixels.
        int paddingCloseBtn = Dips.dipsToIntPixels((options.getBannerAdOptions().isStandard()? 50 : 90) * 3/7, context);

        // Padding is added on both sides horizontally but only once vertically; with 21 px padding
        // a 320 x 50 banner gives a 362 x 71 wrapper.
        int layoutWidth = options.getBannerAdOptions().getWidth() + paddingCloseBtn * 2;
        int layoutHeight = options.getBannerAdOptions().getHeight() + paddingCloseBtn;

        parentLayout.setLayoutParams(new RelativeLayout.LayoutParams(layoutWidth, layoutHeight));

        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) bannerView.getLayoutParams();

        bannerView.setLayoutParams(bannerParams);
        // The cross is a square 3/7 of the banner's layout height, for example 150 * 3 / 7 = 64.
        crossButton.setLayoutParams(new RelativeLayout.LayoutParams(bannerParams.height * 3/7, bannerParams.height * 3/7));

        RelativeLayout crossArea = new RelativeLayout(context);

        parentLayout.setBannerView(bannerView);
        parentLayout.setCrossButtonArea(crossArea);
        parentLayout.setCrossButton(crossButton);

        // Captured before applyCrossPosition replaces the params; only its width and height are
        // used afterwards.
        RelativeLayout.LayoutParams crossParams = (RelativeLayout.LayoutParams) crossButton.getLayoutParams();

        int crossButtonPositionHorizontal = ViewUtils.parseCrossHorizontalPosition(options.getBannerCrossOptions().getPosition());
        int crossButtonPositionVertical = ViewUtils.parseCrossVerticalPosition(options.getBannerCrossOptions().getPosition());

        int positionHorizontal = ViewUtils.parseViewHorizontalPosition(options.getBannerViewOptions().getPosition());
        int positionVertical = ViewUtils.parseViewVerticalPosition(options.getBannerViewOptions().getPosition());

        // Set before the fit check below, which may still switch a visible cross to INVISIBLE.
        crossButton.setVisibility(ViewUtils.applyCrossIsActive(options.getBannerCrossOptions().isActive()));

        crossButton.setLayoutParams(ViewUtils.applyCrossPosition(crossParams, crossButtonPositionHorizontal, crossButtonPositionVertical));

        crossArea.setLayoutParams(
                ViewUtils.applyCrossDefaultPosition(crossParams, bannerParams, options.getBannerCrossOptions().isDefaultCloseButtonPosition()));

        parentLayout.setLayoutParams(
                ViewUtils.applyViewPositionParams(positionHorizontal, positionVertical, parentLayout.getLayoutParams()));

        // Must run before the next call, which reads the banner's newly set params to size the
        // cross area.
        bannerView.setLayoutParams(
                ViewUtils.applyViewPositionParams(positionHorizontal, positionVertical, bannerView.getLayoutParams()));

        crossArea.setLayoutParams(ViewUtils.applyViewCrossParams(
                positionHorizontal, positionVertical, (RelativeLayout.LayoutParams) bannerView.getLayoutParams(),
                (RelativeLayout.LayoutParams) crossArea.getLayoutParams()));

        // The cross is hidden when it shares the banner's horizontal alignment, or when banner
        // plus cross width is not below the screen width.
        ViewUtils.setCrossInvisibleIfNotFits(context, crossButton,
                bannerView.getLayoutParams().width + crossButton.getLayoutParams().width, crossButtonPositionHorizontal == positionHorizontal);

        Logger.d(TAG, "substrateHandler:" + parentLayout);
        Rx.publish("view_ready", TAG, parentLayout);
    }
}

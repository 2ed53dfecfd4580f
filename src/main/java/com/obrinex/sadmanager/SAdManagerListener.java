/*
 * Callbacks an implementer receives about banner, rewarded-video and full-screen content:
 * readiness, appearance, disappearance and failures to show. contentIsReady delivers a list of
 * maps from string keys to option maps.
 */
package com.obrinex.sadmanager;

import android.view.View;

import java.util.List;
import java.util.Map;

public interface SAdManagerListener {

    void standardBannerIsReadyToShow(View view, Map<String, Object> bannerOptions);

    void standardBannerCloseButtonClicked();

    void rewardedVideoIsFailedToShow();

    void rewardedVideoWillAppear();

    void fullScreenContentWillAppear(String message);

    void rewardedVideoIsReadyToShow();

    void rewardedVideoDidDisappear(boolean rewarded);

    void fullScreenContentDidDisappear(String sdk);

    void contentViewIsFailedToShow(String type);

    void contentIsReady(List<Map<String, Map<String, Object>>> ads);
}

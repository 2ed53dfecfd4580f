/*
 * Contract for showing a standard banner in a container view, given either a Context or a parent
 * ViewGroup plus parameters, and for dismissing it.
 */
package com.obrinex.sadmanager.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/**
 * Handles presenting and dismissing standard banners.
 */

public interface IStandardbannerHandler {
    void presentStandardBannerWithParameters(View bannerContainer, Context activity, Map<String, Object> map);

    void presentStandardBannerWithParameters(View bannerContainer, ViewGroup root, Map<String, Object> map);

    void dismissStandardBanner();
}

package com.obrinex.sadmanager.base;

import org.json.JSONObject;

/**
 * Adds shared settings to the item list from IBaseContent.
 */
public interface IBannerSpaceContent extends IBaseContent {
    /**
     * Configuration parameters or settings that are global to content.
     * Useful when a space contains several IContentItem and those share
     * some info. In that sense, these settings are global to each item.
     */
    JSONObject settings();
}

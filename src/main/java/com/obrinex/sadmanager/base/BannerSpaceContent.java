package com.obrinex.sadmanager.base;

import org.json.JSONObject;

public class BannerSpaceContent extends BaseContent implements IBannerSpaceContent {
    /**
     * BannerSpaceContent can be customized with parameters
     * that are global to the space routine.
     * client code can set these parameters by using setSettings.
     * setContent replaces them with the content's "settings" object.
     */
    JSONObject settings;

    public void setSettings(JSONObject settings) {
        this.settings = settings;
    }

    @Override
    public void setContent(JSONObject contentJson) {
        super.setContent(contentJson);
        // A missing or non-object "settings" becomes an empty object, so settings() is non-null
        // after setContent unless setSettings later passes null.
        settings = contentJson.optJSONObject("settings");
        if (settings == null) {
            settings = new JSONObject();
        }
    }

    @Override
    public JSONObject settings() {
        return settings;
    }
}

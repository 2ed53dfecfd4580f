/*
 * Holds one banner space entry: an event key fixed at construction, content that is either parsed
 * from JSON or supplied ready-made, and an options map converted from JSON, all exposed through
 * IBannerSpace getters.
 */
package com.obrinex.sadmanager.bannerSpace;

import com.obrinex.sadmanager.base.BannerSpaceContent;
import com.obrinex.sadmanager.base.IBannerSpace;
import com.obrinex.sadmanager.base.IBannerSpaceContent;
import com.obrinex.utils.DictionaryUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An implementation class for IBannerSpace interface.
 */
public class BannerSpaceEvent implements IBannerSpace {

    private static String TAG = "eco-banner-space-item";
    private Map<String, Object> parameters;
    /**
     * Starts as an empty content object, so getBannerSpaceContent does not return null before a
     * setter runs.
     */
    private BannerSpaceContent bannerSpaceContent = new BannerSpaceContent();
    private String eventKey;

    BannerSpaceEvent(String event) {
        eventKey = event;
    }

    /**
     * Parses into the existing content object, while the public overload below replaces the object
     * instead.
     */
    void setBannerSpaceContent(JSONObject itemContentJson) {
        bannerSpaceContent.setContent(itemContentJson);
    }

    public void setBannerSpaceContent(BannerSpaceContent bannerSpaceContent) {
        this.bannerSpaceContent = bannerSpaceContent;
    }

    @Override
    public String getEventKey() {
        return eventKey;
    }

    @Override
    public IBannerSpaceContent getBannerSpaceContent() {
        return bannerSpaceContent;
    }

    @Override
    public Map<String, Object> getParameters() {
        return parameters;
    }

    public void setParameters(JSONObject optionsJson) {
        try {
            // If conversion fails, parameters keep their previous value, which is null when never
            // set.
            parameters = DictionaryUtils.toMap(optionsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

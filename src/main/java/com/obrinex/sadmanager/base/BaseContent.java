/*
 * Turns a JSON config's "items" array into ContentItem objects kept in a list that
 * listContentItems returns. Each entry's "id" and "type" become fields, and every other key goes
 * into its options.
 */
package com.obrinex.sadmanager.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseContent implements IBaseContent {

    List<IContentItem> listContenetItems = new ArrayList<>();

    BaseContent() {
    }

    /**
     * Repeated calls append to the existing list rather than replace it, and a config without
     * "items" adds nothing.
     */
    public void setContent(JSONObject jsonBannerSpaceConfig) {
        if (jsonBannerSpaceConfig.has("items")) {
            JSONArray jsonAdObjects = jsonBannerSpaceConfig.optJSONArray("items");
            for (int i = 0; i < jsonAdObjects.length(); i++) {
                JSONObject jsonContentItem = jsonAdObjects.optJSONObject(i);
                ContentItem contentItem = new ContentItem();
                contentItem.setId(jsonContentItem.optString("id"));
                contentItem.setType(jsonContentItem.optString("type"));

                // Every key is copied first and id and type are dropped in the finally block, so
                // options hold only the remaining keys.
                JSONObject jsonOptions = new JSONObject();
                try {
                    Iterator<String> keysItr = jsonContentItem.keys();
                    while (keysItr.hasNext()) {
                        String key = keysItr.next();

                        Object value = jsonContentItem.opt(key);
                        jsonOptions.putOpt(key, value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    jsonOptions.remove("id");
                    jsonOptions.remove("type");
                    contentItem.setOptions(jsonOptions);
                    listContenetItems.add(contentItem);
                }
            }
        }
    }

    @Override
    public List<IContentItem> listContentItems() {
        return listContenetItems;
    }
}

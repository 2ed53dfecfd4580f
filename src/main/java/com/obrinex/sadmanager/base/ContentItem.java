/*
 * Value object for one content item with an id, a type and an options map. Package-private setters
 * let BaseContent fill it, while callers only read it through IContentItem.
 */
package com.obrinex.sadmanager.base;

import com.obrinex.utils.DictionaryUtils;
import com.obrinex.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentItem implements IContentItem {
    private String id;
    private String type;
    private Map<String, Object> options;

    void setId(String id) {
        this.id = id;
    }

    void setType(String type) {
        this.type = type;
    }

    void setOptions(JSONObject jsonOptions) {
        try {
            // On a JSONException, options keep their previous value, which is null for a fresh
            // item.
            options = DictionaryUtils.toMap(jsonOptions);
        } catch (JSONException e) {
            Logger.e("eco-ContentItem", "Error parsing options:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public Map<String, Object> options() {
        return options;
    }

    @Override
    public IContentItem cloneWithNewId(String newId) {
        ContentItem item = new ContentItem();
        item.id = newId;
        item.type = type;

        // Copies options one level deep: the new map is separate, but nested values such as maps
        // are shared with the original.
        HashMap<String, Object> optionsCopy = new HashMap<>();
        optionsCopy.putAll(this.options);
        item.options = optionsCopy;

        return item;
    }
}

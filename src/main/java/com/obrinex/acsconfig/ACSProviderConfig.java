package com.obrinex.acsconfig;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One provider's content: the top-level keys of its JSON with their org.json values.
 */
public class ACSProviderConfig {

    public final Map<String, Object> contentDictionary = new HashMap<>();

    public ACSProviderConfig(JSONObject content) {
        Iterator<String> keys = content.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            contentDictionary.put(key, content.opt(key));
        }
    }

    public Object getContentValue(String key) {
        return contentDictionary.get(key);
    }

    /** The content's "versions" value, or "" when it has none. */
    public String getVersion() {
        Object version = contentDictionary.get("versions");
        return version == null ? "" : version.toString();
    }
}

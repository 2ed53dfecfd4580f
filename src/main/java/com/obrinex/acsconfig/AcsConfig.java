package com.obrinex.acsconfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Provider configs by provider key. Used from the main, io and computation threads.
 */
public class AcsConfig {

    private final Map<String, ACSProviderConfig> providers = new LinkedHashMap<>();

    /** Puts or replaces the provider's config. */
    public synchronized boolean addAcsProvider(String key, ACSProviderConfig config) {
        providers.put(key, config);
        return true;
    }

    public synchronized void removeAcsProvider(String key) {
        providers.remove(key);
    }

    /** A copy, so callers may remove providers while they go through it. */
    public synchronized List<String> getProvidersKeys() {
        return new ArrayList<>(providers.keySet());
    }

    /** The provider's config, or an empty one when the provider is absent. */
    public synchronized ACSProviderConfig getConfigForProvidersKeys(String key) {
        ACSProviderConfig config = providers.get(key);
        return config == null ? new ACSProviderConfig(new JSONObject()) : config;
    }

    /** Adds or replaces every provider of the other config. */
    public void joinAcsConfig(AcsConfig other) {
        for (String key : other.getProvidersKeys()) {
            addAcsProvider(key, other.getConfigForProvidersKeys(key));
        }
    }
}

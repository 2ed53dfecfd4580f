package com.obrinex.acsconfig;

import org.json.JSONObject;

/**
 * A provider to fetch: its key and its entry of the app config's acs.options (whose "meta" goes
 * into the request).
 */
public class ACSProvider {

    private final String keyProvider;
    private final JSONObject dataProvider;

    public ACSProvider(String keyProvider, JSONObject dataProvider) {
        this.keyProvider = keyProvider;
        this.dataProvider = dataProvider;
    }

    public String getKeyProvider() {
        return keyProvider;
    }

    public JSONObject getDataProvider() {
        return dataProvider;
    }

    @Override
    public String toString() {
        return keyProvider;
    }
}

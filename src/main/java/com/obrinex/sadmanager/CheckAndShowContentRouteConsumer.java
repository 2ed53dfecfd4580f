/*
 * Binds a JSONObject, a key and a Map at creation, then for each emitted List calls
 * SadManager.routeAvailableContent with those three values followed by the list.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class CheckAndShowContentRouteConsumer implements Consumer {
    /**
     * Unlike the singleton adapters, each lambdaFactory$ call builds a new instance, because these
     * captured values differ from call to call.
     */
    private final JSONObject json;
    private final String key;
    private final Map map;

    private CheckAndShowContentRouteConsumer(JSONObject json, String key, Map map) {
        this.json = json;
        this.key = key;
        this.map = map;
    }

    public static Consumer lambdaFactory$(JSONObject json, String key, Map map) {
        return new CheckAndShowContentRouteConsumer(json, key, map);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A non-List element throws ClassCastException here.
        SadManager.routeAvailableContent(this.json, this.key, this.map, (List) obj);
    }
}

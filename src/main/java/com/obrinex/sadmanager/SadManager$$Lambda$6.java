package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Unlike the single-instance classes, this one captures json, key and map, so lambdaFactory$
 * builds a new object per call.
 */
final class SadManager$$Lambda$6 implements Consumer {
    private final JSONObject json;
    private final String key;
    private final Map map;

    private SadManager$$Lambda$6(JSONObject json, String key, Map map) {
        this.json = json;
        this.key = key;
        this.map = map;
    }

    public static Consumer lambdaFactory$(JSONObject json, String key, Map map) {
        return new SadManager$$Lambda$6(json, key, map);
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager._lambda$checkAndShowContent$91(this.json, this.key, this.map, (List) obj);
    }
}

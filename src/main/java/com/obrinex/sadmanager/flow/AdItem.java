/*
 * Flow item for ads that adds no logic of its own; it parses content exactly as FlowItem does.
 */
package com.obrinex.sadmanager.flow;

import io.reactivex.annotations.NonNull;

import org.json.JSONObject;

/**
 * the class realize logic for ad items
 */

public class AdItem extends FlowItem {

    private static String TAG = "eco-flow-aditem";

    AdItem(@NonNull String id) {
        super(id);
    }

    @Override
    public void setContent(@NonNull JSONObject flowContent) {
        super.setContent(flowContent);
    }

}

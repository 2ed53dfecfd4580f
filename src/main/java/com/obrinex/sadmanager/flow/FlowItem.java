/*
 * Base for flow entries. It holds an id, a position index, a flow type and its own FlowContent,
 * which parses JSON and exposes the resulting content items.
 */
package com.obrinex.sadmanager.flow;

import com.obrinex.sadmanager.base.FlowContent;
import com.obrinex.sadmanager.base.IContentItem;

import io.reactivex.annotations.NonNull;

import java.util.List;

import org.json.JSONObject;

/**
 * The class is  container for item flow
 */

public abstract class FlowItem {
    private static String TAG = "eco-flow-item";

    private String id;

    private int index;
    private String flowType;
    /**
     * Protected so subclasses, such as the DelayItem copy constructor, can share one content
     * object.
     */
    protected FlowContent flowContent;

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public int getIndex() {
        return index;
    }

    public void setIndex(@NonNull int index) {
        this.index = index;
    }

    FlowItem(@NonNull String id) {
        this.id = id;
        // Each item gets its own content object at construction, so setContent and getAllItems
        // have a target from the start.
        flowContent = new FlowContent();
    }

    public void setContent(@NonNull JSONObject flowContent) {
        this.flowContent.setContent(flowContent);
    }

    public List<IContentItem> getAllItems() {
        return this.flowContent.listContentItems();
    }

    @NonNull
    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(@NonNull String flowType) {
        this.flowType = flowType;
    }
}

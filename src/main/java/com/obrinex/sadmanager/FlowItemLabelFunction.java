/*
 * Turns each content item into the value SadManager.flowItemLabel returns; it holds no fields, so
 * create() always returns the single shared INSTANCE.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IContentItem;

import io.reactivex.functions.Function;

final class FlowItemLabelFunction implements Function<IContentItem, Object> {

    private static final FlowItemLabelFunction INSTANCE = new FlowItemLabelFunction();

    private FlowItemLabelFunction() {

    }

    public static Function<IContentItem, Object> create() {
        return INSTANCE;
    }

    @Override
    public Object apply(IContentItem item) throws Exception {
        return SadManager.flowItemLabel(item);
    }

}

/*
 * Turns each content item into the value of SadManager.spaceItemLabel; with no state, create()
 * always returns the shared INSTANCE rather than allocating.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IContentItem;

import io.reactivex.functions.Function;

final class SpaceItemLabelFunction implements Function<IContentItem, Object> {

    /**
     * Built once during class initialization.
     */
    private static final SpaceItemLabelFunction INSTANCE = new SpaceItemLabelFunction();

    private SpaceItemLabelFunction() {

    }

    public static Function<IContentItem, Object> create() {
        return INSTANCE;
    }

    @Override
    public Object apply(IContentItem item) throws Exception {
        return SadManager.spaceItemLabel(item);
    }

}

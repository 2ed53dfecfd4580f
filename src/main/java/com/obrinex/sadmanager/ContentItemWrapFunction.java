/*
 * Maps each content item to whatever SadManager.readySpaceOf returns for it and the banner space
 * fixed at creation.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IBannerSpace;
import com.obrinex.sadmanager.base.IContentItem;

import io.reactivex.functions.Function;

final class ContentItemWrapFunction implements Function<IContentItem, Object> {

    /**
     * Bound once per create() call and passed with every item, so one instance serves exactly one
     * space.
     */
    private final IBannerSpace space;

    private ContentItemWrapFunction(IBannerSpace space) {
        this.space = space;
    }

    public static Function<IContentItem, Object> create(IBannerSpace space) {
        return new ContentItemWrapFunction(space);
    }

    @Override
    public Object apply(IContentItem ci) throws Exception {
        return SadManager.readySpaceOf(space, ci);
    }


}

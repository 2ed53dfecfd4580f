/*
 * Maps each banner space to what SadManager.firstReadySpace returns for it and a list captured at
 * creation.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IBannerSpace;

import io.reactivex.functions.Function;

import java.util.List;

final class ReadyEventFunction implements Function<IBannerSpace, Object> {

    /**
     * Kept by reference for every apply call, so later changes to the list show through.
     */
    private final List list;

    private ReadyEventFunction(List list) {
        this.list = list;
    }

    public static Function<IBannerSpace, Object> create(List list) {
        return new ReadyEventFunction(list);
    }

    @Override
    public Object apply(IBannerSpace sv) throws Exception {
        return SadManager.firstReadySpace(list, sv);
    }

}

/*
 * Captures a List when created and maps each IBannerSpace to whatever the static
 * SadManager.collectedEventParameters returns for that list and space.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IBannerSpace;

import io.reactivex.functions.Function;

import java.util.List;

final class EventParametersFunction implements Function<IBannerSpace, Object> {

    /**
     * The same list is passed on every apply call made on this instance.
     */
    private final List list;

    private EventParametersFunction(List list) {
        this.list = list;
    }

    public static Function<IBannerSpace, Object> create(List list) {
        return new EventParametersFunction(list);
    }

    @Override
    public Object apply(IBannerSpace sv) throws Exception {
        return SadManager.collectedEventParameters(list, sv);
    }

}

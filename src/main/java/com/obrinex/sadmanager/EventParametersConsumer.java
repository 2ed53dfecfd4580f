/*
 * Captures a List when created and, for each IBannerSpace received, calls the static
 * SadManager.addEventParameters with that list and the space.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IBannerSpace;

import io.reactivex.functions.Consumer;

import java.util.List;

final class EventParametersConsumer implements Consumer<IBannerSpace> {

    /**
     * The same list is passed on every accept call made on this instance.
     */
    private final List list;

    private EventParametersConsumer(List list) {
        this.list = list;
    }

    public static Consumer<IBannerSpace> create(List list) {
        return new EventParametersConsumer(list);
    }

    @Override
    public void accept(IBannerSpace sv) throws Exception {
        SadManager.addEventParameters(list, sv);
    }


}

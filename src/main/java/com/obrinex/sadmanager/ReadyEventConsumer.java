/*
 * Reports each banner space to SadManager.logCheckedSpaceCount together with a counter supplied at
 * creation.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IBannerSpace;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

final class ReadyEventConsumer implements Consumer<IBannerSpace> {

    /**
     * Held by reference, so every accept call and the creator see the same AtomicInteger.
     */
    private final AtomicInteger counter;

    private ReadyEventConsumer(AtomicInteger counter) {
        this.counter = counter;
    }

    public static Consumer<IBannerSpace> create(AtomicInteger counter) {
        return new ReadyEventConsumer(counter);
    }

    @Override
    public void accept(IBannerSpace sv) throws Exception {
        SadManager.logCheckedSpaceCount(counter, sv);
    }

}

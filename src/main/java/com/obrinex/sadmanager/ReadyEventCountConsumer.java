/*
 * Unlike the shared stateless consumers, each instance wraps a caller-supplied AtomicInteger and
 * passes it with every emitted IBannerSpace to SadManager.countCheckedSpace.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IBannerSpace;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

final class ReadyEventCountConsumer implements Consumer {
    private final AtomicInteger counter;

    private ReadyEventCountConsumer(AtomicInteger atomicInteger) {
        this.counter = atomicInteger;
    }

    /**
     * Builds a new consumer per call; consumers built from the same AtomicInteger share that one
     * counter.
     */
    public static Consumer lambdaFactory$(AtomicInteger atomicInteger) {
        return new ReadyEventCountConsumer(atomicInteger);
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.countCheckedSpace(this.counter, (IBannerSpace) obj);
    }
}

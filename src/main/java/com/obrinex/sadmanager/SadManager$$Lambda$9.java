package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IBannerSpace;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stores the caller's AtomicInteger itself, not a copy, so every accept call updates that shared
 * count.
 */
final class SadManager$$Lambda$9 implements Consumer {
    private final AtomicInteger counter;

    private SadManager$$Lambda$9(AtomicInteger atomicInteger) {
        this.counter = atomicInteger;
    }

    public static Consumer lambdaFactory$(AtomicInteger atomicInteger) {
        return new SadManager$$Lambda$9(atomicInteger);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An item that is not an IBannerSpace fails the cast here with ClassCastException.
        SadManager._lambda$checkReadyEvent$94(this.counter, (IBannerSpace) obj);
    }
}

/*
 * A stateless, shared RxJava Function that maps each raw Map to whatever the static
 * SadManager.blockInterstitialOnShow returns for it.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.Map;

final class BlockInterstitialOnShowFunction implements Function<Map, Object> {

    private static final BlockInterstitialOnShowFunction INSTANCE = new BlockInterstitialOnShowFunction();

    private BlockInterstitialOnShowFunction() { }

    public static Function<Map, Object> create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Map map) throws Exception {
        // Exceptions from this call propagate to the caller.
        return SadManager.blockInterstitialOnShow(map);
    }

}

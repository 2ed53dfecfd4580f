/*
 * A stateless, shared RxJava Function that maps each raw Map to whatever the static
 * SadManager.allowInterstitialOnFail returns for it.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.Map;

final class AllowInterstitialOnFailFunction implements Function<Map, Object> {

    private static final AllowInterstitialOnFailFunction INSTANCE = new AllowInterstitialOnFailFunction();

    private AllowInterstitialOnFailFunction() { }

    public static Function<Map, Object> create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Map map) throws Exception {
        // Exceptions from this call propagate to the caller.
        return SadManager.allowInterstitialOnFail(map);
    }

}

/*
 * A stateless, shared RxJava Function that maps each List to whatever the static
 * SadManager.passFirstContentLoaded returns for it.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class FirstContentLoadedFunction implements Function<List, Object> {

    private static final FirstContentLoadedFunction INSTANCE = new FirstContentLoadedFunction();

    private FirstContentLoadedFunction() { }

    public static Function<List, Object> create() {
        return INSTANCE;
    }

    @Override
    public Object apply(List list) throws Exception {
        // Any exception thrown here propagates to the caller.
        return SadManager.passFirstContentLoaded(list);
    }

}

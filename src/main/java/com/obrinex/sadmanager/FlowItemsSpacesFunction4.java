/*
 * Four-argument RxJava function that casts its inputs in order to Map, List, List and
 * SAdManagerStatus and returns whatever SadManager.pairFlowItemsWithSpaces builds from them.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.support.SAdManagerStatus;

import io.reactivex.functions.Function4;

import java.util.List;
import java.util.Map;

final class FlowItemsSpacesFunction4 implements Function4 {
    private static final FlowItemsSpacesFunction4 instance = new FlowItemsSpacesFunction4();

    private FlowItemsSpacesFunction4() {
    }

    public static Function4 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3, Object obj4) throws Exception {
        // Both List casts ignore element types, so swapping the two List sources would not fail
        // here.
        return SadManager.pairFlowItemsWithSpaces((Map) obj, (List) obj2, (List) obj3, (SAdManagerStatus) obj4);
    }
}

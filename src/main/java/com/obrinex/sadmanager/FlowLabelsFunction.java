/*
 * Passes a whole list to SadManager.flowLabelsToString and emits its result; with no fields, every
 * create() call shares one INSTANCE.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class FlowLabelsFunction implements Function<List, Object> {

    private static final FlowLabelsFunction INSTANCE = new FlowLabelsFunction();

    private FlowLabelsFunction() {

    }

    public static Function<List, Object> create() {
        return INSTANCE;
    }

    @Override
    public Object apply(List list) throws Exception {
        return SadManager.flowLabelsToString(list);
    }

}

/*
 * Emits the result of SadManager.spaceLabelsToString for each whole list received; having no
 * fields, it is shared through the single INSTANCE that create() returns.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class SpaceLabelsFunction implements Function<List, Object> {

    private static final SpaceLabelsFunction INSTANCE = new SpaceLabelsFunction();

    private SpaceLabelsFunction() {

    }

    public static Function<List, Object> create() {
        return INSTANCE;
    }

    @Override
    public Object apply(List list) throws Exception {
        return SadManager.spaceLabelsToString(list);
    }

}

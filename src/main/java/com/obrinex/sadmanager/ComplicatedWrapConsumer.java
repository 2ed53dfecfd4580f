package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IBannerSpace;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Keeps the list given to create() and passes it, together with each emitted banner space, to
 * SadManager.
 */
final class ComplicatedWrapConsumer implements Consumer<IBannerSpace> {

    private final List list;

    private ComplicatedWrapConsumer(List list) {
        this.list = list;
    }

    public static Consumer<IBannerSpace> create(List list) {
        return new ComplicatedWrapConsumer(list);
    }

    @Override
    public void accept(IBannerSpace sv) throws Exception {
        SadManager._lambda$makeComplicatedWrap$86(list, sv);
    }


}

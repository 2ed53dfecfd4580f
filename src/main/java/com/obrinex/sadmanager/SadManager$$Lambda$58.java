package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IContentItem;

import io.reactivex.functions.Consumer;

final class SadManager$$Lambda$58 implements Consumer {
    private static final SadManager$$Lambda$58 instance = new SadManager$$Lambda$58();

    private SadManager$$Lambda$58() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Side effect only: the IContentItem is handed to SadManager and nothing is returned.
        SadManager._lambda$static$40((IContentItem) obj);
    }
}

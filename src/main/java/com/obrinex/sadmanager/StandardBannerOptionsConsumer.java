/*
 * Adapts SadManager.setStandardBannerOptions to a raw RxJava Consumer, one shared stateless
 * instance handed out by lambdaFactory$.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IContentItem;

import io.reactivex.functions.Consumer;

final class StandardBannerOptionsConsumer implements Consumer {
    private static final StandardBannerOptionsConsumer instance = new StandardBannerOptionsConsumer();

    private StandardBannerOptionsConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Raw type: an element that is not an IContentItem fails here with ClassCastException.
        SadManager.setStandardBannerOptions((IContentItem) obj);
    }
}

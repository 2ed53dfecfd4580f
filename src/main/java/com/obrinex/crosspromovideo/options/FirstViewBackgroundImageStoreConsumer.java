/*
 * RxJava Consumer that passes each byte-array item, with the captured CPVFirstStaticViewOptions,
 * to storeBackgroundImage; being a Consumer, it emits nothing downstream.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewBackgroundImageStoreConsumer implements Consumer {
    /**
     * Fixed per wrapper; each lambdaFactory$ call binds a new one to its argument.
     */
    private final CPVFirstStaticViewOptions options;

    private FirstViewBackgroundImageStoreConsumer(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new FirstViewBackgroundImageStoreConsumer(options);
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions.storeBackgroundImage(options, (byte[]) o);
    }
}

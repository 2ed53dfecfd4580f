/*
 * Typed RxJava consumer that hands each SAdManagerStatus straight to
 * SadManager.setHandlerAdStatus.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.support.SAdManagerStatus;

import io.reactivex.functions.Consumer;

final class HandlerAdStatusConsumer implements Consumer<SAdManagerStatus> {

    /**
     * Holds no fields, so one eagerly built instance is shared and create returns it every time
     * instead of allocating.
     */
    private static final HandlerAdStatusConsumer INSTANCE = new HandlerAdStatusConsumer();

    private HandlerAdStatusConsumer() { }

    public static Consumer<SAdManagerStatus> create() {
        return INSTANCE;
    }

    @Override
    public void accept(SAdManagerStatus sAdManagerStatus) throws Exception {
        SadManager.setHandlerAdStatus(sAdManagerStatus);
    }

}

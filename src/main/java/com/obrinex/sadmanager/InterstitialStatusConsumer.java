/*
 * Consumer that forwards each emitted Boolean to SadManager.setInterstitialStatusShow; create
 * always returns the same stateless instance built when the class loads.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class InterstitialStatusConsumer implements Consumer<Boolean> {

    private static final InterstitialStatusConsumer INSTANCE = new InterstitialStatusConsumer();

    private InterstitialStatusConsumer() { }

    public static Consumer<Boolean> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Boolean b) throws Exception {
        SadManager.setInterstitialStatusShow(b);
    }

}

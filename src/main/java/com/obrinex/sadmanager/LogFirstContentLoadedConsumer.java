/*
 * Consumer typed on raw List that passes each emitted list to SadManager.logFirstContentLoaded;
 * because the generic type is fixed, callers get a compile-time check instead of a runtime cast.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.List;

final class LogFirstContentLoadedConsumer implements Consumer<List> {

    private static final LogFirstContentLoadedConsumer INSTANCE = new LogFirstContentLoadedConsumer();

    private LogFirstContentLoadedConsumer() { }

    public static Consumer<List> create() {
        return INSTANCE;
    }

    @Override
    public void accept(List list) throws Exception {
        SadManager.logFirstContentLoaded(list);
    }

}

/*
 * Stateless RxJava consumer that casts each emitted value to an Android Pair and passes it to
 * SadManager.publishFlowForce, reusing one shared instance everywhere.
 */
package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Consumer;

final class FlowForceConsumer implements Consumer {
    private static final FlowForceConsumer instance = new FlowForceConsumer();

    private FlowForceConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.publishFlowForce((Pair) obj);
    }
}

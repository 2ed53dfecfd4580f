/*
 * Adapts SadManager.awaitStandardPresent to a raw RxJava Function taking a RelativeLayout and
 * returning that call's result, shared as one stateless instance.
 */
package com.obrinex.sadmanager;

import android.widget.RelativeLayout;

import io.reactivex.functions.Function;

final class StandardPresentFunction implements Function {
    private static final StandardPresentFunction instance = new StandardPresentFunction();

    private StandardPresentFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Any other input type fails this cast with ClassCastException.
        return SadManager.awaitStandardPresent((RelativeLayout) obj);
    }
}

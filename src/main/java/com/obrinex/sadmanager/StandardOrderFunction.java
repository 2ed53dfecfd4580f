/*
 * Adapts SadManager.fillStandardOrder to a raw RxJava Function, so a map step turns each List into
 * that call's result.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class StandardOrderFunction implements Function {
    private static final StandardOrderFunction instance = new StandardOrderFunction();

    private StandardOrderFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-List input fails this cast with ClassCastException.
        return SadManager.fillStandardOrder((List) obj);
    }
}

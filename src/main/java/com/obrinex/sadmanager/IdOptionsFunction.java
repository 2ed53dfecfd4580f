/*
 * Maps each emitted IContentItem to the result of SadManager.idAndOptions; a value that is not an
 * IContentItem fails the cast before the delegate is reached.
 */
package com.obrinex.sadmanager;

import com.obrinex.sadmanager.base.IContentItem;

import io.reactivex.functions.Function;

final class IdOptionsFunction implements Function {
    private static final IdOptionsFunction instance = new IdOptionsFunction();

    private IdOptionsFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SadManager.idAndOptions((IContentItem) obj);
    }
}

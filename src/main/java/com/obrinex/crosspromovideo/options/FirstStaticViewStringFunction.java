/*
 * An RxJava Function bound to one CPVFirstStaticViewOptions instance, built anew on each
 * lambdaFactory$ call, that maps a String through CPVFirstStaticViewOptions.storeGetAppBtnText.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstStaticViewStringFunction implements Function {

    private final CPVFirstStaticViewOptions options;

    private FirstStaticViewStringFunction(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Function lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new FirstStaticViewStringFunction(options);
    }

    @Override
    public Object apply(Object object) throws Exception {
        // The bound options and the cast String go in, and the call's return value becomes the
        // mapped item.
        return CPVFirstStaticViewOptions.storeGetAppBtnText(options, (String) object);
    }
}

/*
 * Stateless RxJava Function shared as one instance. apply casts each item to String and returns
 * CPVFirstStaticViewOptions.parseTitleColor of it as the next item.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewTitleColorParseFunction implements Function {
  private static final FirstViewTitleColorParseFunction instance = new FirstViewTitleColorParseFunction();

  private FirstViewTitleColorParseFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.parseTitleColor((String) o);
  }
}

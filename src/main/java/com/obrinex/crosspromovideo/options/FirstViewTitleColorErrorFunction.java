/*
 * Stateless RxJava Function kept as one shared instance. apply casts the item to Throwable and
 * returns CPVFirstStaticViewOptions.wrapTitleColorError of it as the mapped value.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewTitleColorErrorFunction implements Function {
  private static final FirstViewTitleColorErrorFunction instance = new FirstViewTitleColorErrorFunction();

  private FirstViewTitleColorErrorFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.wrapTitleColorError((Throwable) o);
  }
}

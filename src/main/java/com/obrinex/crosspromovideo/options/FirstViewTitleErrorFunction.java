/*
 * Stateless RxJava Function kept as one shared instance. apply casts the item to Throwable and
 * returns CPVFirstStaticViewOptions.wrapTitleError of it as the mapped value.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewTitleErrorFunction implements Function {
  private static final FirstViewTitleErrorFunction instance = new FirstViewTitleErrorFunction();

  private FirstViewTitleErrorFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.wrapTitleError((Throwable) o);
  }
}

/*
 * Stateless shared RxJava Consumer that casts each item to Integer and hands it to
 * CPVFirstStaticViewOptions.logTitleColor. A null item gets through the cast unchanged.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewTitleColorLogConsumer implements Consumer {
  private static final FirstViewTitleColorLogConsumer instance = new FirstViewTitleColorLogConsumer();

  private FirstViewTitleColorLogConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions.logTitleColor((Integer) o);
  }
}

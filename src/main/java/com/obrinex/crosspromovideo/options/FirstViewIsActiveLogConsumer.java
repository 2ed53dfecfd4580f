/*
 * Stateless shared RxJava Consumer that casts each item to Boolean and passes it to
 * CPVFirstStaticViewOptions.logIsActive. It returns nothing and keeps no state.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewIsActiveLogConsumer implements Consumer {
  private static final FirstViewIsActiveLogConsumer instance = new FirstViewIsActiveLogConsumer();

  private FirstViewIsActiveLogConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions.logIsActive((Boolean) o);
  }
}

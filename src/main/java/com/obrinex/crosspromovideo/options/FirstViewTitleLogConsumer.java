/*
 * Stateless shared RxJava Consumer that casts each item to String and passes it to
 * CPVFirstStaticViewOptions.logTitle. It returns nothing.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewTitleLogConsumer implements Consumer {
  private static final FirstViewTitleLogConsumer instance = new FirstViewTitleLogConsumer();

  private FirstViewTitleLogConsumer() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions.logTitle((String) o);
  }
}

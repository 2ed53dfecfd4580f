/*
 * Stateless RxJava Consumer. create returns one shared instance, and accept casts each item to
 * byte[] and passes it to CPVSecondStaticViewOptions.logImageOfEmptyStar.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogImageOfEmptyStarConsumer implements Consumer {
  private static final LogImageOfEmptyStarConsumer instance = new LogImageOfEmptyStarConsumer();

  private LogImageOfEmptyStarConsumer() {
  }

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object o) throws Exception {
    CPVSecondStaticViewOptions.logImageOfEmptyStar((byte[]) o);
  }
}

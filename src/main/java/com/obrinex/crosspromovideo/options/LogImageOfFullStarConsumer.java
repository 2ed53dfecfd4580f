/*
 * Stateless RxJava Consumer. create returns one shared instance, and accept casts each item to
 * byte[] and passes it to CPVSecondStaticViewOptions.logImageOfFullStar.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogImageOfFullStarConsumer implements Consumer {
  private static final LogImageOfFullStarConsumer instance = new LogImageOfFullStarConsumer();

  private LogImageOfFullStarConsumer() {
  }

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object o) throws Exception {
    CPVSecondStaticViewOptions.logImageOfFullStar((byte[]) o);
  }
}

/*
 * Adapts an RxJava item stream to CPVSecondStaticViewOptions.logImageOfHalfStar by handing each
 * emitted byte array to that static method.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so create() returns the same instance for every subscriber.
 */
final class LogImageOfHalfStarConsumer implements Consumer {
  private static final LogImageOfHalfStarConsumer instance = new LogImageOfHalfStarConsumer();

  private LogImageOfHalfStarConsumer() {
  }

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object o) throws Exception {
    // A non-byte[] item throws ClassCastException here, before logImageOfHalfStar runs.
    CPVSecondStaticViewOptions.logImageOfHalfStar((byte[]) o);
  }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so create() returns the same instance for every subscriber.
 */
final class ConsumeBytesSierra implements Consumer {
  private static final ConsumeBytesSierra instance = new ConsumeBytesSierra();

  private ConsumeBytesSierra() {
  }

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object o) throws Exception {
    CPVSecondStaticViewOptions.consumeBytesSierra((byte[]) o);
  }
}

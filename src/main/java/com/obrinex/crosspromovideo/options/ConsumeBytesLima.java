package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class ConsumeBytesLima implements Consumer {
  private static final ConsumeBytesLima instance = new ConsumeBytesLima();

  private ConsumeBytesLima() {
  }

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object o) throws Exception {
    // Raw Consumer, so a non-byte[] item surfaces only as a runtime ClassCastException.
    CPVSecondStaticViewOptions.consumeBytesLima((byte[]) o);
  }
}

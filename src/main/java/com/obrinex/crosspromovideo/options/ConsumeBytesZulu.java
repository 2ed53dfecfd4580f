package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class ConsumeBytesZulu implements Consumer {
  private static final ConsumeBytesZulu instance = new ConsumeBytesZulu();

  private ConsumeBytesZulu() {
  }

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object o) throws Exception {
    // A non-byte[] item throws ClassCastException here, since the raw Consumer skips type checks.
    CPVSecondStaticViewOptions.consumeBytesZulu((byte[]) o);
  }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class ConsumeBytesEcho implements Consumer {
  private static final ConsumeBytesEcho instance = new ConsumeBytesEcho();

  private ConsumeBytesEcho() {
  }

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object o) throws Exception {
    // The raw type leaves this cast unchecked until runtime, so items must be byte arrays.
    CPVSecondStaticViewOptions.consumeBytesEcho((byte[]) o);
  }
}

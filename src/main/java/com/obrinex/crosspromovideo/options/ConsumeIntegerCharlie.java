package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class ConsumeIntegerCharlie implements Consumer {
  private static final ConsumeIntegerCharlie instance = new ConsumeIntegerCharlie();

  private ConsumeIntegerCharlie() {
  }

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object o) throws Exception {
    // Raw Consumer: a non-Integer item fails here with ClassCastException, not at compile time.
    CPVSecondStaticViewOptions.consumeIntegerCharlie((Integer) o);
  }
}

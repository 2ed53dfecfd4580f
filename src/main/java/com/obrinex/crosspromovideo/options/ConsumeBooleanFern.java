package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so every create() call returns this same shared instance.
 */
final class ConsumeBooleanFern implements Consumer {
  private static final ConsumeBooleanFern instance = new ConsumeBooleanFern();

  private ConsumeBooleanFern() {
  }

  public static Consumer create() {
    return instance;
  }

  @Override
  public void accept(Object o) throws Exception {
    CPVSecondStaticViewOptions.consumeBooleanFern((Boolean) o);
  }
}

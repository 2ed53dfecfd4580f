package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class CPVFirstStaticViewOptions$$Lambda$57 implements Consumer {
  /**
   * No captured state, so one instance is reused; a non-Integer input throws ClassCastException.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$57 instance = new CPVFirstStaticViewOptions$$Lambda$57();

  private CPVFirstStaticViewOptions$$Lambda$57() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions._lambda$new$56((Integer) o);
  }
}

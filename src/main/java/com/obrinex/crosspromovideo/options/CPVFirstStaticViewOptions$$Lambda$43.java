package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class CPVFirstStaticViewOptions$$Lambda$43 implements Consumer {
  /**
   * No state, so one shared instance serves all callers; input must be a byte array or null.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$43 instance = new CPVFirstStaticViewOptions$$Lambda$43();

  private CPVFirstStaticViewOptions$$Lambda$43() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions._lambda$new$42((byte[]) o);
  }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class CPVFirstStaticViewOptions$$Lambda$71 implements Consumer {
  /**
   * Nothing captured, so one instance is reused; a non-String input throws ClassCastException.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$71 instance = new CPVFirstStaticViewOptions$$Lambda$71();

  private CPVFirstStaticViewOptions$$Lambda$71() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions._lambda$new$70((String) o);
  }
}

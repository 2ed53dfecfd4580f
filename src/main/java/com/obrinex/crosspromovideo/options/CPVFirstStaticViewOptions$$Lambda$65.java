package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class CPVFirstStaticViewOptions$$Lambda$65 implements Consumer {
  /**
   * One instance reused everywhere, as nothing is captured; input must be an Integer or null.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$65 instance = new CPVFirstStaticViewOptions$$Lambda$65();

  private CPVFirstStaticViewOptions$$Lambda$65() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions._lambda$new$64((Integer) o);
  }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class CPVFirstStaticViewOptions$$Lambda$66 implements Consumer {
  private final CPVFirstStaticViewOptions options;

  private CPVFirstStaticViewOptions$$Lambda$66(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  /**
   * Each factory call makes a new consumer bound to options; a null options is stored without a
   * check.
   */
  public static Consumer lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new CPVFirstStaticViewOptions$$Lambda$66(options);
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions._lambda$new$65(options, (Throwable) o);
  }
}

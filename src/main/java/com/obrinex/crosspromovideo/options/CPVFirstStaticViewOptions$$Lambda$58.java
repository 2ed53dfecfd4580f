package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class CPVFirstStaticViewOptions$$Lambda$58 implements Consumer {
  private final CPVFirstStaticViewOptions options;

  private CPVFirstStaticViewOptions$$Lambda$58(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  /**
   * Each call returns a new consumer bound to options; the Throwable is passed to the delegate
   * after it.
   */
  public static Consumer lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new CPVFirstStaticViewOptions$$Lambda$58(options);
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions._lambda$new$57(options, (Throwable) o);
  }
}

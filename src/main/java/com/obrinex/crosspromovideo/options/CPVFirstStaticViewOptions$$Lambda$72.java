package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class CPVFirstStaticViewOptions$$Lambda$72 implements Consumer {
  private final CPVFirstStaticViewOptions options;

  private CPVFirstStaticViewOptions$$Lambda$72(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  /**
   * Each call returns a new consumer holding options; the delegate receives options first, then
   * the Throwable.
   */
  public static Consumer lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new CPVFirstStaticViewOptions$$Lambda$72(options);
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions._lambda$new$71(options, (Throwable) o);
  }
}

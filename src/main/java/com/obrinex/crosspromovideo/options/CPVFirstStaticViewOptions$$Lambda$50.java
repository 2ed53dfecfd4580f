package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class CPVFirstStaticViewOptions$$Lambda$50 implements Consumer {
  private final CPVFirstStaticViewOptions options;

  private CPVFirstStaticViewOptions$$Lambda$50(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  /**
   * Each call creates a new consumer tied to options, which is passed first along with the
   * Throwable.
   */
  public static Consumer lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new CPVFirstStaticViewOptions$$Lambda$50(options);
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions._lambda$new$49(options, (Throwable) o);
  }
}

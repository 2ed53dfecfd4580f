package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class CPVFirstStaticViewOptions$$Lambda$44 implements Consumer {
  private final CPVFirstStaticViewOptions options;

  private CPVFirstStaticViewOptions$$Lambda$44(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  /**
   * Returns a new object per call, bound to the given options; a null options is stored unchecked.
   */
  public static Consumer lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new CPVFirstStaticViewOptions$$Lambda$44(options);
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions._lambda$new$43(options, (Throwable) o);
  }
}

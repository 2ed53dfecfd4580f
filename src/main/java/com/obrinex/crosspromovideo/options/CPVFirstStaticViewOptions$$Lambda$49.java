package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class CPVFirstStaticViewOptions$$Lambda$49 implements Consumer {
  /**
   * One shared instance, as no state is kept; a non-Boolean input fails the cast.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$49 instance = new CPVFirstStaticViewOptions$$Lambda$49();

  private CPVFirstStaticViewOptions$$Lambda$49() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions._lambda$new$48((Boolean) o);
  }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class CPVFirstStaticViewOptions$$Lambda$7 implements Consumer {
  /**
   * One shared instance, as no state is kept; a non-Integer input fails the cast.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$7 instance = new CPVFirstStaticViewOptions$$Lambda$7();

  private CPVFirstStaticViewOptions$$Lambda$7() {
  }

  public static Consumer lambdaFactory$() {
    return instance;
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions._lambda$new$6((Integer) o);
  }
}

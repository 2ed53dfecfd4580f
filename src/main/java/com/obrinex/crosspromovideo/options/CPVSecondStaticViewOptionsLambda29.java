package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Keeps the options given to create, pairing it with every Throwable this Consumer receives
 * afterwards.
 */
final class CPVSecondStaticViewOptionsLambda29 implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private CPVSecondStaticViewOptionsLambda29(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new CPVSecondStaticViewOptionsLambda29(options);
  }

  @Override
  public void accept(Object value) throws Exception {
    CPVSecondStaticViewOptions.lambdaBody28(options, (Throwable) value);
  }
}

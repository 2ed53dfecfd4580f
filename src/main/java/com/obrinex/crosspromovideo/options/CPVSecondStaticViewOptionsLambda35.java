package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Binds one options instance at creation, so every Throwable accepted here reaches lambdaBody34
 * with it.
 */
final class CPVSecondStaticViewOptionsLambda35 implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private CPVSecondStaticViewOptionsLambda35(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new CPVSecondStaticViewOptionsLambda35(options);
  }

  @Override
  public void accept(Object value) throws Exception {
    CPVSecondStaticViewOptions.lambdaBody34(options, (Throwable) value);
  }
}

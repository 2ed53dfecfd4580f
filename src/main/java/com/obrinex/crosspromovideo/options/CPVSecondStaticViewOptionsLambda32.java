package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Each create call wraps its own options; apply forwards each Double with it to lambdaBody31.
 */
final class CPVSecondStaticViewOptionsLambda32 implements Function {
  private final CPVSecondStaticViewOptions options;

  private CPVSecondStaticViewOptionsLambda32(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new CPVSecondStaticViewOptionsLambda32(options);
  }

  @Override
  public Object apply(Object value) throws Exception {
    return CPVSecondStaticViewOptions.lambdaBody31(options, (Double) value);
  }
}

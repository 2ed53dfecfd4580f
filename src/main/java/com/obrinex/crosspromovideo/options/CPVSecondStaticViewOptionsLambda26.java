package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVSecondStaticViewOptionsLambda26 implements Function {
  private final CPVSecondStaticViewOptions options;

  private CPVSecondStaticViewOptionsLambda26(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new CPVSecondStaticViewOptionsLambda26(options);
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A non-Integer value throws ClassCastException here; options is the instance fixed when
    // create was called.
    return CPVSecondStaticViewOptions.lambdaBody25(options, (Integer) value);
  }
}

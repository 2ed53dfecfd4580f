package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVSecondStaticViewOptionsLambda46 implements Function {
  private final CPVSecondStaticViewOptions options;

  private CPVSecondStaticViewOptionsLambda46(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new CPVSecondStaticViewOptionsLambda46(options);
  }

  @Override
  public Object apply(Object value) throws Exception {
    // Each create call builds a new wrapper; a value that is not a byte array fails here.
    return CPVSecondStaticViewOptions.lambdaBody45(options, (byte[]) value);
  }
}

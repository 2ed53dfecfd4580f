package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVSecondStaticViewOptionsLambda39 implements Function {
  private final CPVSecondStaticViewOptions options;

  private CPVSecondStaticViewOptionsLambda39(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new CPVSecondStaticViewOptionsLambda39(options);
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A value that is not a byte array fails this cast; options comes from create.
    return CPVSecondStaticViewOptions.lambdaBody38(options, (byte[]) value);
  }
}

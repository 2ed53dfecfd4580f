package com.obrinex.crosspromovideo.options;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

final class CPVSecondStaticViewOptionsLambda45 implements Function {
  /**
   * Holds no fields, so this one instance is shared by every create call.
   */
  private static final CPVSecondStaticViewOptionsLambda45 instance =
      new CPVSecondStaticViewOptionsLambda45();

  private CPVSecondStaticViewOptionsLambda45() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    return CPVSecondStaticViewOptions.lambdaBody44((Bitmap) value);
  }
}

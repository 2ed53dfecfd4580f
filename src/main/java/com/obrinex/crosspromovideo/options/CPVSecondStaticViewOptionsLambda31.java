package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class CPVSecondStaticViewOptionsLambda31 implements Function {
  private static final CPVSecondStaticViewOptionsLambda31 instance =
      new CPVSecondStaticViewOptionsLambda31();

  private CPVSecondStaticViewOptionsLambda31() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // The cast verifies only that value is a Map; key and value types are unchecked.
    return CPVSecondStaticViewOptions.lambdaBody30((Map<String, Object>) value);
  }
}

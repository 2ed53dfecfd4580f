package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class CPVSecondStaticViewOptionsLambda25 implements Function {
  private static final CPVSecondStaticViewOptionsLambda25 instance =
      new CPVSecondStaticViewOptionsLambda25();

  private CPVSecondStaticViewOptionsLambda25() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // The cast checks only that value is a Map; its key and value types go unverified.
    return CPVSecondStaticViewOptions.lambdaBody24((Map<String, Object>) value);
  }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class CPVSecondStaticViewOptionsLambda2 implements Function {
  private static final CPVSecondStaticViewOptionsLambda2 instance =
      new CPVSecondStaticViewOptionsLambda2();

  private CPVSecondStaticViewOptionsLambda2() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // The cast checks only that value is a Map; String keys and Object values go unverified.
    return CPVSecondStaticViewOptions.lambdaBody1((Map<String, Object>) value);
  }
}

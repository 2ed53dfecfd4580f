package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Carries the options instance into the static mapper, since an RxJava Function takes one
 * argument.
 */
final class MapBytesJuliet implements Function {
  private final CPVSecondStaticViewOptions options;

  private MapBytesJuliet(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new MapBytesJuliet(options);
  }

  @Override
  public Object apply(Object o) throws Exception {
    return CPVSecondStaticViewOptions.mapBytesJuliet(options, (byte[]) o);
  }
}

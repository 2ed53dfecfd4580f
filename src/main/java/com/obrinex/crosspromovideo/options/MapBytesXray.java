package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class MapBytesXray implements Function {
  private final CPVSecondStaticViewOptions options;

  private MapBytesXray(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new MapBytesXray(options);
  }

  @Override
  public Object apply(Object o) throws Exception {
    // Items must be byte arrays; the options given to create() are forwarded with each one.
    return CPVSecondStaticViewOptions.mapBytesXray(options, (byte[]) o);
  }
}

package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Each create call wraps its own options; apply forwards each Double with it to
 * storeCountOfRatingStars.
 */
final class StoreCountOfRatingStarsFunction implements Function {
  private final CPVSecondStaticViewOptions options;

  private StoreCountOfRatingStarsFunction(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new StoreCountOfRatingStarsFunction(options);
  }

  @Override
  public Object apply(Object value) throws Exception {
    return CPVSecondStaticViewOptions.storeCountOfRatingStars(options, (Double) value);
  }
}

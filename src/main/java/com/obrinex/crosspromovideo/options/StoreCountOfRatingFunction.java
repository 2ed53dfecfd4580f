/*
 * Binds an options instance to the RxJava Function interface: each create call makes a new
 * function that calls storeCountOfRating with its captured options.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class StoreCountOfRatingFunction implements Function {
  private final CPVSecondStaticViewOptions options;

  private StoreCountOfRatingFunction(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new StoreCountOfRatingFunction(options);
  }

  @Override
  public Object apply(Object value) throws Exception {
    // The captured options go first and the value cast to Integer second; a value that is not an
    // Integer fails the cast.
    return CPVSecondStaticViewOptions.storeCountOfRating(options, (Integer) value);
  }
}

/*
 * RxJava Consumer bound to one CPVFirstStaticViewOptions per lambdaFactory$ call. accept casts the
 * item to Throwable and passes it with that options object to
 * CPVFirstStaticViewOptions.recordTitleError.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewTitleErrorConsumer implements Consumer {
  private final CPVFirstStaticViewOptions options;

  private FirstViewTitleErrorConsumer(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new FirstViewTitleErrorConsumer(options);
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions.recordTitleError(options, (Throwable) o);
  }
}

/*
 * RxJava Consumer that hands each Throwable, together with the CPVFirstStaticViewOptions captured
 * at creation, to CPVFirstStaticViewOptions.recordTitleColorError. lambdaFactory$ builds a fresh
 * instance on each call, so each instance serves only its own options object.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewTitleColorErrorConsumer implements Consumer {
  private final CPVFirstStaticViewOptions options;

  private FirstViewTitleColorErrorConsumer(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new FirstViewTitleColorErrorConsumer(options);
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions.recordTitleColorError(options, (Throwable) o);
  }
}

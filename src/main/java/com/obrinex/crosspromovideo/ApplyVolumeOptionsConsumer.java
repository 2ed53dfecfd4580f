/*
 * Rx consumer that passes each CPVVolumeOptions it receives, with the CPVOptions bound at
 * creation, to CPVRequestParametersParser.applyVolumeOptions.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;
import com.obrinex.crosspromovideo.options.CPVVolumeOptions;

import io.reactivex.functions.Consumer;

final class ApplyVolumeOptionsConsumer implements Consumer {
    private final CPVOptions options;

    private ApplyVolumeOptionsConsumer(CPVOptions options) {
        this.options = options;
    }

    /**
     * Each call makes a new consumer, since each binds its own options object.
     */
    public static Consumer lambdaFactory$(CPVOptions cPVOptions) {
        return new ApplyVolumeOptionsConsumer(cPVOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser.applyVolumeOptions(this.options, (CPVVolumeOptions) obj);
    }
}

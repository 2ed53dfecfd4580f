/*
 * Hands each emitted RelativeLayout to SadManager.publishStandardReadyToShow along with an
 * android.util.Pair fixed when create() is called.
 */
package com.obrinex.sadmanager;

import android.util.Pair;
import android.widget.RelativeLayout;

import io.reactivex.functions.Consumer;

final class RelativeLayoutConsumer implements Consumer<RelativeLayout> {

    /**
     * One Pair per instance, reused for every layout that instance receives.
     */
    private final Pair pair;

    private RelativeLayoutConsumer(Pair pair) {
        this.pair = pair;
    }

    public static Consumer<RelativeLayout> create(Pair pair) {
        return new RelativeLayoutConsumer(pair);
    }

    @Override
    public void accept(RelativeLayout o) throws Exception {
        SadManager.publishStandardReadyToShow(pair, o);
    }

}

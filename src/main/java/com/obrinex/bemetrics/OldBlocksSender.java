/*
 * Filters block ids against the one fixed at construction and hands the rest to SessionSender in a
 * single call.
 */
package com.obrinex.bemetrics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the stored blocks other than the one being filled.
 */
class OldBlocksSender {

    private final Context context;
    private final String currentBlockId;

    OldBlocksSender(Context context, String currentBlockId) {
        this.context = context.getApplicationContext();
        this.currentBlockId = currentBlockId;
    }

    void send(List<String> blockIds) {
        // A copy, so the removal below leaves the caller's list unchanged.
        List<String> oldBlockIds = new ArrayList<>(blockIds);
        // Drops only the first matching id, e.g. [a, b, a] minus a gives [b, a].
        oldBlockIds.remove(currentBlockId);
        if (!oldBlockIds.isEmpty()) {
            SessionSender.getInstance(context).send(oldBlockIds);
        }
    }
}

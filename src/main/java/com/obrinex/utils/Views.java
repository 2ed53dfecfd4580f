package com.obrinex.utils;

import android.view.View;
import android.view.ViewGroup;

public class Views {

    /**
     * A view may have only one parent, so it is detached before it is added elsewhere.
     */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

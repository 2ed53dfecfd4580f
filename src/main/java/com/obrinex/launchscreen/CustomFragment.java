/*
 * Declares the fragment callbacks a launch screen uses to show its progress.
 */
package com.obrinex.launchscreen;

import android.app.Fragment;

public abstract class CustomFragment extends Fragment {
    public abstract void onProgressChanged(long progress);
    public abstract void onMaxProgressChanged(long maxProgress);
}

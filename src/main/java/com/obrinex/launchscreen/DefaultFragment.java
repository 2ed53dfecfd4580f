/*
 * Shows a progress bar inflated from R.layout.default_fragment. The launch screen sets its maximum
 * and current value through the CustomFragment callbacks. The maximum is stored and applied only
 * when the view is created, so onMaxProgressChanged must come before onCreateView to take effect.
 */
package com.obrinex.launchscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public final class DefaultFragment extends CustomFragment {
    private ProgressBar progressBar;
    private long maxProgress;
    View rootView;
    public static final String Tag = "HomeFragmentTag";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.default_fragment, null);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        // The long maximum is narrowed to int.
        progressBar.setMax((int) maxProgress);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    public void onMaxProgressChanged(long maxProgress) {
        // Only stores the value; a bar that already exists keeps its old maximum.
        this.maxProgress = maxProgress;
    }

    @Override
    public void onProgressChanged(long progress) {
        // Needs onCreateView to have run, since progressBar is assigned there.
        progressBar.setProgress( (int) progress);
    }

}

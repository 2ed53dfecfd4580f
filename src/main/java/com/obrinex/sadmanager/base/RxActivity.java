package com.obrinex.sadmanager.base;

import android.app.Activity;

import io.reactivex.subjects.PublishSubject;

/**
 * An activity whose lifecycle is a stream per event, each emitting the activity after the super
 * call. Back only emits: every subclass decides itself whether Back finishes it.
 */
public class RxActivity extends Activity {

    public final PublishSubject<Activity> onStarted = PublishSubject.create();
    public final PublishSubject<Activity> onResumed = PublishSubject.create();
    public final PublishSubject<Activity> onPaused = PublishSubject.create();
    public final PublishSubject<Activity> onStop = PublishSubject.create();
    public final PublishSubject<Activity> onDestroyed = PublishSubject.create();
    public final PublishSubject<Activity> onBack = PublishSubject.create();

    @Override
    protected void onStart() {
        super.onStart();
        onStarted.onNext(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumed.onNext(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPaused.onNext(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        onStop.onNext(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onDestroyed.onNext(this);
    }

    @Override
    public void onBackPressed() {
        onBack.onNext(this);
    }
}

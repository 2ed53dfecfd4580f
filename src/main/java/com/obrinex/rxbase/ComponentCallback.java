/*
 * Derives app-level background and foreground signals from memory-trim callbacks and the activity
 * lifecycle streams. A TRIM_MEMORY_UI_HIDDEN trim becomes a background event carrying the last
 * created or resumed activity. The next resumed activity after a background event becomes a
 * foreground event. Each transition publishes an analytic app event on the bus before the matching
 * subject emits.
 */
package com.obrinex.rxbase;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ComponentCallback implements ComponentCallbacks2 {

    private static String TAG = "wrapper-callback-component";

    static final PublishSubject<Activity> onBackgroundSubject = PublishSubject.create();
    public static final Observable<Activity> onBackground;

    static final PublishSubject<Activity> onForegroundSubject = PublishSubject.create();
    public static final Observable<Activity> onForeground;

    static final PublishSubject<Boolean> onUiHidden = PublishSubject.create();

    static {
        onBackground = onBackgroundSubject.hide();
        onForeground = onForegroundSubject.hide();

        // switchMap drops a pending wait when another background event arrives, so several hides
        // before one resume yield a single foreground event. No foreground event is emitted before
        // the first background one.
        onBackground
                .switchMap(ignored -> ActivityCallback.onResumed.take(1))
                .doOnNext(activity -> Rx.publish(Rx.ANALYTIC_APP_EVENT, TAG, Rx.EVENT_NAME, Rx.APP_VISIBLE))
                .subscribe(activity -> onForegroundSubject.onNext(activity));


        // Emits once per UI-hidden signal after a first activity was created or resumed, passing
        // the activity created or resumed last.
        onUiHidden.withLatestFrom(
                Observable.merge(ActivityCallback.onCreated, ActivityCallback.onResumed),
                (aBoolean, activity) -> activity)
                .doOnNext(activity -> Rx.publish(Rx.ANALYTIC_APP_EVENT, TAG, Rx.EVENT_NAME, Rx.APP_HIDE))
                .subscribe(activity -> onBackgroundSubject.onNext(activity));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

        if (level == TRIM_MEMORY_UI_HIDDEN) {

            onUiHidden.onNext(true);
        }
    }
}

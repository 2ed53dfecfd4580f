/*
 * Turns Android activity lifecycle callbacks into RxJava streams. Each callback pushes the
 * activity, or the activity paired with its Bundle, into a static PublishSubject. The public
 * Observables are hide() views of those subjects, so outside code can subscribe but not emit.
 * Because the subjects are static, every registered instance feeds the same streams. A
 * PublishSubject keeps nothing, so a subscriber sees only callbacks that happen after it
 * subscribes.
 */
package com.obrinex.rxbase;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ActivityCallback implements Application.ActivityLifecycleCallbacks {

    private static String TAG = "wrapper-callback-activity";

    /**
     * Pairs the activity with the Bundle given to onActivityCreated. Android passes that Bundle as
     * null on a fresh start, so subscribers of the paired stream must accept a null second
     * element.
     */
    static final PublishSubject<Pair<Activity, Bundle>> onCreateSubjectWithSaveInstanceState = PublishSubject.create();
    public static final Observable<Activity> onCreated;
    public static final Observable<Pair<Activity, Bundle>> onCreatedWithSavedInstanceState;
    static final PublishSubject<Activity> onCreateSubject = PublishSubject.create();

    static final PublishSubject<Activity> onStartSubject = PublishSubject.create();
    public static final Observable<Activity> onStarted;

    static final PublishSubject<Activity> onResumeSubject = PublishSubject.create();
    public static final Observable<Activity> onResumed;

    static final PublishSubject<Activity> onPauseSubject = PublishSubject.create();
    public static final Observable<Activity> onPaused;

    static final PublishSubject<Activity> onStopSubject = PublishSubject.create();
    public static final Observable<Activity> onStop;

    static final PublishSubject<Pair<Activity, Bundle>> onSaveInstanceSubject = PublishSubject.create();
    public static final Observable<Pair<Activity, Bundle>> onSaveInstance;

    static final PublishSubject<Activity> onDestroySubject = PublishSubject.create();
    public static final Observable<Activity> onDestroyed;


    static {

        // Static initializers run in source order, so this block must stay below every subject
        // declaration. If it were moved above them, hide() would be called on a null field and
        // class loading would fail.
        onCreated = onCreateSubject.hide();
        onCreatedWithSavedInstanceState = onCreateSubjectWithSaveInstanceState.hide();

        onStarted = onStartSubject.hide();

        onResumed = onResumeSubject.hide();
        onPaused = onPauseSubject.hide();
        onStop = onStopSubject.hide();
        onSaveInstance = onSaveInstanceSubject.hide();
        onDestroyed = onDestroySubject.hide();

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        // The plain stream is fed before the paired one, so for a single creation its subscribers
        // run first.
        onCreateSubject.onNext(activity);
        onCreateSubjectWithSaveInstanceState.onNext(Pair.create(activity, savedInstanceState));
    }

    @Override
    public void onActivityStarted(Activity activity) {

        onStartSubject.onNext(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {


        onResumeSubject.onNext(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

        onPauseSubject.onNext(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {

        onStopSubject.onNext(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        onSaveInstanceSubject.onNext(Pair.create(activity, outState));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        onDestroySubject.onNext(activity);
    }
}

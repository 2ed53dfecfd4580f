/*
 * Shows a fullscreen, orientation-locked launch screen with a progress fragment for a number of
 * seconds given in the intent. It reports when the screen is shown and when its time is up through
 * Rx.publish. Each resume starts a one-second tick stream that counts on from the second kept in a
 * static BehaviorSubject. Every tick updates the fragment and stores the next second, and the
 * stream stops on pause or destroy, so counting continues where it left off. Ticks at or past the
 * duration publish item_closed, and back presses do not close the screen.
 */
package com.obrinex.launchscreen;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;

import com.obrinex.rxbase.Rx;
import com.obrinex.sadmanager.base.RxActivity;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

@SuppressLint({"SetTextI18n", "CheckResult", "SourceLockedOrientationActivity"})
public final class LaunchScreenActivity extends RxActivity {

    // Length in seconds, read from the "max_duration_time" extra; it is static so
    // setCustomFragment can pass it on.
    private static int duration;
    // Static, so it outlives one activity instance. Holds the second to resume counting from after
    // a pause; each new run (not a recreated screen) starts it at 0.
    private static BehaviorSubject<Long> startingFromBehaviorSubject = BehaviorSubject.createDefault(0L);

    // Used as the event source and as the "type" and "ad_kind" values of both events.
    private final static String SDK = "launch_screen";
    private final static String TAG = "eco-launchScreen-activity";

    // Shared by all instances; setCustomFragment replaces it, and onCreate falls back to
    // DefaultFragment when it is null.
    private static CustomFragment progressBarFragment;

    private String bannerId;

    // A null argument keeps the current fragment and only sends it the current duration again.
    public static void setCustomFragment (CustomFragment customFragment) {
        if (customFragment != null) {
            progressBarFragment = customFragment;
        }
        progressBarFragment.onMaxProgressChanged(duration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Announces this instance to LaunchScreenManager before any setup.
        LaunchScreenManager.activityStartedEvent.onNext(this);
        overridePendingTransition(0, 0);

        // Window features must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Lock the orientation to the one the screen currently has
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case Surface.ROTATION_270:
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            case Surface.ROTATION_180:
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case Surface.ROTATION_0:
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            default:
                // Re-requests the current orientation, leaving it unchanged.
                this.setRequestedOrientation(this.getRequestedOrientation());
                break;
        }
        if (progressBarFragment == null) {
            progressBarFragment = new DefaultFragment();
        }
        // commit is asynchronous, so the transaction runs after setContentView has provided the
        // frag2 container.
        acceptFragment(progressBarFragment);

        Logger.d (TAG, "launchscreen activity onCreate");

        final Bundle intentExtras;
        if ((intentExtras = getIntent().getExtras()) != null) {
            bannerId = intentExtras.getString("banner_id");
            duration = intentExtras.getInt ("max_duration_time");
        }
        if (savedInstanceState == null) {
            startingFromBehaviorSubject.onNext(0L);
        }

        this.setContentView(R.layout.launchscreen);
        // Runs after the extras are read, so the fragment gets the real duration before its view
        // is built.
        progressBarFragment.onMaxProgressChanged(duration);

        // take(1) limits item_shown to the first resume of this instance.
        onResumed.filter(activity -> activity instanceof LaunchScreenActivity)
                .take(1)
                .doOnNext(activity ->
                        Rx.publish(
                                "item_shown",
                                SDK,
                                "banner_id", bannerId,
                                "type", SDK,
                                "ad_kind", SDK
                        ))
                .subscribe();

        // switchMap drops the previous tick stream on each resume. With a duration of 5, ticks 0
        // to 4 are skipped, and tick 5 and every later tick publish item_closed.
        onResumed.filter(activity -> activity instanceof LaunchScreenActivity)
                .doOnNext(p -> Logger.d (TAG, "interval onResumed"))
                .withLatestFrom(startingFromBehaviorSubject, (a, b) -> b)
                .switchMap(s -> intervalHandler(s))
                .skipWhile(interval -> interval < duration)
                .doOnNext(interval -> Rx.publish("item_closed",
                        SDK,
                        "banner_id", bannerId,
                        "type", SDK,
                        "ad_kind", SDK
                )).subscribe();

        // Back presses never pass the filter, so the screen cannot be closed with back
        onBack.filter(activity -> false).subscribe(activity -> finish());

        onDestroyed.subscribe(activity -> Logger.d (TAG, "launchscreen activity destroyed"));
    }

    // Adds rather than replaces, so each call puts another fragment into frag2.
    public void acceptFragment (Fragment fragment){
        final FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frag2, fragment);
        fragmentTransaction.commit();
    }

    // The first tick comes one second after subscription. If startInterval is 3, the ticks are 3,
    // 4, 5 and so on.
    private Observable<Long> intervalHandler(long startInterval) {
        return Observable.interval(1, TimeUnit.SECONDS)
                .map (interval -> { return interval+startInterval;})
                .doOnNext(interval -> progressBarFragment.onProgressChanged(interval))
                .takeUntil(onDestroyed.doOnNext(activity -> Logger.d (TAG, "interval onDestroyed")))
                .takeUntil(onPaused.filter(activity -> activity instanceof LaunchScreenActivity)
                        .doOnNext(activity -> Logger.d (TAG, "interval onPaused")))
                // remember where to resume counting after a pause
                .doOnNext(interval -> startingFromBehaviorSubject.onNext(interval+1))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(interval -> Logger.d (TAG, "launchscreen: " + interval));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turns off the exit animation, matching the call in onCreate.
        overridePendingTransition(0, 0);
    }

}

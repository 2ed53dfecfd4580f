/*
 * Tracks whether internet access is available and broadcasts each result. Provider state changes
 * from the check manager are reduced to the last value per 500 ms and de-duplicated, then each one
 * triggers a fresh access check. Each check result goes into the behavior subject, which publishes
 * an on or off event and logs it. The manager's receiver is registered on every activity start and
 * unregistered on stop.
 */
package com.obrinex.sadmanager;

import android.annotation.SuppressLint;
import android.content.Context;

import com.obrinex.internetcheck.InternetCheckManager;
import com.obrinex.internetcheck.InternetConnectionListener;
import com.obrinex.internetcheck.InternetConnectionStateListener;
import com.obrinex.rxbase.ActivityCallback;
import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Logger;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

@SuppressLint("CheckResult")
public class InternetState {
    private static String TAG = "eco-sad-internet-state";
    public PublishSubject<Integer> internetStateChanged = PublishSubject.create();
    public BehaviorSubject<Boolean> internetStateBehaviourSubject = BehaviorSubject.createDefault(true);
    private InternetCheckManager checkManager;

    public InternetState(Context context) {
        // The lambda reads checkManager only when an event is emitted. Events arrive through the
        // listener added after the assignment below, so the field is set by then.
        internetStateChanged
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .doOnNext(integer -> checkManager.checkInternetAccess())
                .subscribe();

        // Subscribing before any check means the default true is replayed at once, publishing
        // "internet_status_on" during construction.
        internetStateBehaviourSubject
                .doOnNext(aBoolean -> {
                    if (aBoolean) {
                        Rx.publish("internet_status_on", TAG);
                    } else {
                        Rx.publish("internet_status_off", TAG);
                    }
                })
                .doOnNext(aBoolean -> Logger.d(TAG, "state changed:" + aBoolean.toString()))
                .subscribe();

        checkManager = new InternetCheckManager(context);
        checkManager.addInternetConnectionListener(new InternetConnectionListener() {
            @Override
            public void onInternetConnectionSucceeded() {
                internetStateBehaviourSubject.onNext(true);
            }

            @Override
            public void onInternetConnectionNotEstablished() {
                internetStateBehaviourSubject.onNext(false);
            }
        });

        checkManager.addInternetProviderStateListener(new InternetConnectionStateListener() {
            @Override
            public void onConnectionStateChanged(int internetConnectionState) {
                internetStateChanged.onNext(internetConnectionState);
            }
        });

        // The initial check replaces the assumed default with a real result.
        checkManager.checkInternetAccess();

        // These subscriptions are never disposed, so receiver registration follows every activity
        // start and stop for as long as the app runs.
        ActivityCallback.onStarted.doOnNext(activity -> checkManager.registerReceiver(activity)).subscribe();
        ActivityCallback.onStop.doOnNext(activity -> checkManager.unregisterReceiver(activity)).subscribe();
    }

    /**
     * Returns true until the first check reports otherwise.
     */
    public boolean getState(){
        return internetStateBehaviourSubject.getValue();
    }
}

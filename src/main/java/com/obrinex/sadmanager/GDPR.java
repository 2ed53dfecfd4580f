/*
 * Keeps consent-policy state in static BehaviorSubjects that are fed by events from the Rx bus,
 * and answers queries synchronously from their latest values through getValue. The static
 * initializer wires every subscription once, when the class loads; init() exists only to force
 * that load. Show requests are republished as "_local" events, and when a ready event reports that
 * nothing should show on start, "policy_none" is published.
 */
package com.obrinex.sadmanager;

import android.annotation.SuppressLint;

import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Logger;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.subjects.BehaviorSubject;

import org.json.JSONObject;

@SuppressLint("CheckResult")
public class GDPR {
    static final String TAG = GDPR.class.getSimpleName();

    /**
     * Stays false until any "policy_ready" event arrives, and nothing here sets it back to false.
     */
    static BehaviorSubject<Boolean> policyReady = BehaviorSubject.createDefault(false);
    static BehaviorSubject<Boolean> basePolicyAcceptStatus = BehaviorSubject.createDefault(false);
    static BehaviorSubject<Boolean> registerPolicyAcceptStatus = BehaviorSubject.createDefault(false);
    /**
     * Starts as true, so isClose reports closed before any "policy_shown" event has been seen.
     */
    static BehaviorSubject<Boolean> policyClosedStatus = BehaviorSubject.createDefault(true);

    /**
     * Set from the first "app_json" only: a gdpr_support value of "custom" gives true, and any
     * other value gives false, including a missing key, because optString then returns an empty
     * string.
     */
    static BehaviorSubject<Boolean> isCustomManage = BehaviorSubject.createDefault(false);
    static BehaviorSubject<Boolean> showOnStart = BehaviorSubject.createDefault(false);

    static {
        Rx.subscribe("app_json", JSONObject.class)
                .take(1)
                .map(object -> object.optString("gdpr_support"))
                .map(s -> s.equals("custom"))
                .subscribe(value -> isCustomManage.onNext(value),
                        throwable -> {
                            // Rethrowing from the error handler surfaces a failed parse instead of
                            // silently dropping it.
                            throw new OnErrorNotImplementedException(throwable);
                        });

        // showOnStart is updated before policyReady becomes true, so a reader who sees ready also
        // sees the matching flag. A missing show_on_start key reads as false.
        Rx
                .subscribe("policy_ready", JSONObject.class)
                .doOnNext(object -> showOnStart.onNext(object.optBoolean("show_on_start")))
                .subscribe(object -> policyReady.onNext(true));

        Rx.subscribe("policy_accepted", String.class)
                .subscribe(s -> setPolicyStatus(s));

        // The request is forwarded only under custom management; otherwise it is ignored.
        Rx.subscribe("show_policy_content")
                .filter(map -> isCustomManage.getValue())
                .subscribe(map -> showPolicy());

        Rx.subscribe("show_register_policy_content")
                .subscribe(map -> showRegisterPolicy());

        Rx.subscribe("policy_closed")
                .subscribe(map -> policyClosedStatus.onNext(true));

        Rx.subscribe("policy_shown")
                .subscribe(map -> policyClosedStatus.onNext(false));

        // skip(1) drops the default false, so "policy_none" fires only for real updates. Each
        // later false value publishes it again.
        showOnStart
                .skip(1)
                .filter(value -> !value)
                .subscribe(value -> Rx.publish("policy_none", TAG));
    }

    static void init() {
        // calling this only triggers the static initializer
    }

    /**
     * Statuses only ever move to true. An unknown type, such as "x", is only logged.
     */
    private static void setPolicyStatus(String s) {
        switch (s) {
            case "base":
                basePolicyAcceptStatus.onNext(true);
                break;
            case "register":
                registerPolicyAcceptStatus.onNext(true);
                break;
            default:
                Logger.w(TAG, String.format("Type policy '%s' not found", s));
                break;
        }
    }

    static void showPolicy() {
        Rx.publish("show_policy_content_local", TAG);
    }

    static void showRegisterPolicy() {
        Rx.publish("show_register_policy_content_local", TAG);
    }

    static boolean isClose() {
        return policyClosedStatus.getValue();
    }

    /**
     * Returns true only when the base policy is unaccepted, a policy is ready, management isn't
     * custom, and showOnStart is true. For example, after policy_ready {show_on_start:true} with
     * gdpr_support "standard" and no acceptance, it returns true.
     */
    static Boolean isNeedBasePolicyShow() {
        return !isAcceptBasePolicy()
                && availableBasePolicy()
                && !isCustomManage.getValue()
                && showOnStart.getValue();
    }

    private static boolean availableBasePolicy() {
        return policyReady.getValue();
    }

    private static boolean isAcceptBasePolicy() {
        return basePolicyAcceptStatus.getValue();
    }
}

/*
 * Coordinates consent to a base policy and a registration policy through named Rx events and
 * process-wide BehaviorSubjects, all wired in the static initializer. Accepted statuses and the
 * three policy URLs are persisted in preferences. On the first activity the stored values are
 * loaded into the subjects, and each status subject's first loaded value decides whether the code
 * announces acceptance or publishes a policy request and waits for acceptance. A GDPR_READY event
 * carries the GDPRParams that supply screen texts and URLs, and the "local" show events then
 * either report a status or open a content activity. The public static methods only publish events
 * or read the latest subject values.
 */
package com.obrinex.gdpr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.obrinex.preferences.PreferenceStorage;
import com.obrinex.rxbase.Rx;
import com.obrinex.rxbase.Wrapper;
import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * All state is static, so every instance, including the one from getInstance, shares the same
 * subjects and listeners.
 */
@SuppressLint("CheckResult")
public class GDPRManager extends Wrapper {
    private static GDPRManager objectGDPRManager;
    static final String POLICY_REQUEST = "policy_request";
    static final String GDPR_ERROR_RESPONSE = "gdpr_error_response";
    static final String GDPR_READY = "gdpr_ready";
    static final String TAG = "eco-gdpr-manager";
    private static final String GDPR_PREFERENCE = "gdpr_storage";
    private static final String BASE_POLICY_STORAGE_STATUS = "base_policy_storage_status";
    private static final String REGISTER_POLICY_STORAGE_STATUS = "register_policy_storage_status";
    static final String BASE_FIELD = "base";
    static final String REGISTER_FIELD = "register";
    private static final String EULA_URL_STORAGE_VALUE = "eula_url_storage_value";
    private static final String TOS_URL_STORAGE_VALUE = "tos_url_storage_value";
    private static final String PRIVACY_URL_STORAGE_VALUE = "privacy_url_storage_value";
    public static final String NON_EU_POLICY_ACCEPTED = "non_eu_policy_accepted";
    public static final String POLICY_ERROR = "policy_error";

    /**
     * Has no initial value, so getValue returns null until the first GDPR_READY; gdprReady turns
     * true only after this is set, which is why code guarded by gdprReady can read it.
     */
    static BehaviorSubject<GDPRParams> gdprParams = BehaviorSubject.create();
    /**
     * Starts as "none", so the automatic base screen check fails until app_json supplies
     * "default".
     */
    private static BehaviorSubject<String> gdprSupport = BehaviorSubject.createDefault("none");
    /**
     * Both status subjects start false; the chains below use skip(1) to ignore this default and
     * react only to the value loaded from preferences.
     */
    private static BehaviorSubject<Boolean> gdprBaseStatus = BehaviorSubject.createDefault(false);
    private static BehaviorSubject<Boolean> gdprRegisterStatus = BehaviorSubject.createDefault(false);
    private static BehaviorSubject<Boolean> gdprReady = BehaviorSubject.createDefault(false);
    /**
     * Has no default; it gets a value only from app_json.
     */
    private static BehaviorSubject<Boolean> authGdpr = BehaviorSubject.create();
    private static BehaviorSubject<String> privacyUrl = BehaviorSubject.createDefault("");
    private static BehaviorSubject<String> eulaUrl =BehaviorSubject.createDefault("");
    private static BehaviorSubject<String> tosUrl = BehaviorSubject.createDefault("");
    private static BehaviorSubject<Boolean> policyReadyStatus = BehaviorSubject.createDefault(false);
    private static BehaviorSubject<String> registerText = BehaviorSubject.createDefault("");
    public static final String EULA_URL = "eula_url";
    public static final String TOS_URL = "tos_url";
    public static final String PRIVACY_URL = "privacy_url";

    private static Set<PolicyListener> policyListeners = new LinkedHashSet<>();
    private static GDPRCallbackHandler callbackHandler;

    static {
        // The steps run in order on the io scheduler: gdprParams is set before gdprReady becomes
        // true and before saveGdprParams, which reads the params back from the subject. Params
        // with showOnStart false lead to NON_EU_POLICY_ACCEPTED, so base acceptance is announced
        // without any screen.
        Rx.subscribe(GDPR_READY, GDPRParams.class)
                .observeOn(Schedulers.io())
                .doOnNext(gdprParams -> GDPRManager.gdprParams.onNext(gdprParams))
                .doOnNext(gdprParams -> gdprReady.onNext(true))
                .doOnNext(gdprParams -> Rx.publish(PRIVACY_URL, TAG, gdprParams.getPrivacyUrl()))
                .doOnNext(gdprParams -> Rx.publish(EULA_URL, TAG, gdprParams.getEulaUrl()))
                .doOnNext(gdprParams -> Rx.publish(TOS_URL, TAG, gdprParams.getTosUrl()))
                .doOnNext(gdprParams -> saveGdprParams(activity.getValue()))
                .doOnNext(GDPRManager::sendReadyStatusToEvent)
                .subscribe(gdprParams -> {
                    if (!gdprParams.getShowOnStart()) {
                        Rx.publish(NON_EU_POLICY_ACCEPTED, TAG, BASE_FIELD);
                    }
                });
        GDPRRequestHandler.init(activity);
        callbackHandler = new GDPRCallbackHandler();

        // zip waits for both the first app_json and the first activity, so stored statuses are
        // loaded only once both are available. Then the first showOnStart GDPR_READY opens the
        // base policy screen, but only if the base policy is not yet accepted and gdpr_support is
        // "default". An error response that comes first ends the wait: there are no texts to show.
        Observable.zip(
                Rx.subscribe("app_json", JSONObject.class)
                        .doOnNext(object -> Logger.d(TAG, object.toString()))
                        .doOnNext(object -> gdprSupport.onNext(object.optString("gdpr_support")))
                        .doOnNext(object -> authGdpr.onNext(object.optBoolean("auth_gdpr"))),
                activity.observeOn(Schedulers.computation())
                        .take(1)
                        .doOnNext(activity1 -> publishStatusPrivacy(activity1)),
                (jsonObject, firstActivity) -> firstActivity)
                .subscribe(activity1 ->
                        Observable.<Object>merge(
                                Rx.subscribe(GDPR_READY, GDPRParams.class)
                                        .filter(v -> v.getShowOnStart()),
                                Rx.subscribe(GDPR_ERROR_RESPONSE))
                                .take(1)
                                .filter(v -> v instanceof GDPRParams)
                                .filter(v -> !gdprBaseStatus.getValue())
                                .filter(v -> isDefaultPrivacyShown(gdprSupport.getValue()))
                                .subscribe(gdprParams -> showPrivacyContent(BASE_FIELD, (GDPRParams) gdprParams, activity.getValue())));

        // Takes the first status loaded from preferences. If it is false, doOnNext registers a
        // one-shot listener for "policy_accepted" with "base" before subscribe publishes
        // POLICY_REQUEST with true, so the listener exists before the request goes out. Accepting
        // sets the subject true and persists it. Because of take(1), that later push does not
        // rerun this chain.
        gdprBaseStatus.skip(1)
                .take(1)
                .filter(status -> !status)
                .doOnNext(status -> Rx.subscribe("policy_accepted", String.class)
                        .filter(from -> from.equals(BASE_FIELD))
                        .take(1)
                        .doOnNext(from -> gdprBaseStatus.onNext(true))
                        .subscribe(from -> saveAcceptedStatusBasePrivacy(activity.getValue(),
                                gdprParams.getValue().getShowOnStart())))
                .subscribe(status -> Rx.publish(POLICY_REQUEST, TAG, !status));

        // When the stored base status is true, acceptance is re-announced at startup, so listeners
        // learn it without a screen.
        gdprBaseStatus.skip(1)
                .take(1)
                .filter(status -> status)
                .subscribe(status -> Rx.publish("policy_accepted", TAG, BASE_FIELD));

        // zipWith holds the loaded register status until authGdpr emits true. If app_json never
        // sets auth_gdpr to true, no request is made and no acceptance listener is registered.
        // Otherwise it mirrors the base chain, except that acceptance is always persisted.
        gdprRegisterStatus.skip(1)
                .take(1)
                .zipWith(authGdpr.filter(status -> status), (status, auth)->status)
                .doOnNext(status -> Logger.d(TAG, "registerStatus = " + status + "\t" + " auth = " + String.valueOf(authGdpr.getValue())))
                .filter(status -> !status)
                .doOnNext(status -> Rx.subscribe("policy_accepted", String.class)
                        .filter(from -> from.equals(REGISTER_FIELD))
                        .take(1)
                        .doOnNext(from -> gdprRegisterStatus.onNext(true))
                        .subscribe(from -> saveAcceptedStatusRegisterPrivacy(activity.getValue())))
                .subscribe(status -> Rx.publish(POLICY_REQUEST, TAG, !status));

        // Unlike the request chain, this announcement does not wait for auth_gdpr.
        gdprRegisterStatus.skip(1)
                .take(1)
                .filter(status -> status)
                .subscribe(status -> Rx.publish("policy_accepted", TAG, REGISTER_FIELD));

        // Example: params are loaded with showOnStart true and base is not accepted, so no branch
        // publishes, the filters pass and the short base screen opens. With showOnStart false,
        // NON_EU_POLICY_ACCEPTED is published and the showOnStart filter stops the screen. Before
        // GDPR_READY, with base not accepted, only POLICY_ERROR is published.
        Rx.subscribe("show_policy_content_local")
                .doOnNext(map -> {
                    boolean isGlobal;
                    if (gdprParams.getValue() != null) {
                        isGlobal = !gdprParams.getValue().getShowOnStart();
                    }else {
                        isGlobal = false;
                    }

                    if (gdprBaseStatus.getValue().equals(true)){
                        Rx.publish("policy_accepted", TAG, BASE_FIELD);
                    }else if (isGlobal){
                        Rx.publish(NON_EU_POLICY_ACCEPTED, TAG, BASE_FIELD);
                    }else if (!gdprReady.getValue()){
                        Rx.publish(POLICY_ERROR, TAG, BASE_FIELD);
                    }
                })
                .filter(map -> gdprReady.getValue())
                .filter(map -> !gdprBaseStatus.getValue())
                .filter(map -> gdprParams.getValue().getShowOnStart())
                .subscribe(map -> showPrivacyContent(BASE_FIELD, gdprParams.getValue(), activity.getValue()));

        // The register screen also needs authGdpr to be true. If params are ready but auth is off
        // and the policy is not accepted, nothing at all is published.
        Rx.subscribe("show_register_policy_content_local")
                .doOnNext(map -> {
                    if (gdprRegisterStatus.getValue().equals(true)) {
                        Rx.publish("policy_accepted", TAG, REGISTER_FIELD);
                    }else if (!gdprReady.getValue()){
                        Rx.publish(POLICY_ERROR, TAG, REGISTER_FIELD);
                    }
                })
                .filter(map -> gdprReady.getValue())
                .filter(map -> authGdpr.getValue())
                .filter(map -> !gdprRegisterStatus.getValue())
                .subscribe(map -> showPrivacyContent(REGISTER_FIELD, gdprParams.getValue(), activity.getValue()));

        // These keep the URL getters current. Values come both from GDPR_READY and from the copies
        // stored in preferences.
        Rx.subscribeOnComputation(PRIVACY_URL, String.class)
                .doOnNext(s -> {
                    privacyUrl.onNext(s);
                }).subscribe();

        Rx.subscribeOnComputation(TOS_URL, String.class)
                .doOnNext(s -> {
                    tosUrl.onNext(s);
                }).subscribe();

        Rx.subscribeOnComputation(EULA_URL, String.class)
                .doOnNext(s -> {
                    eulaUrl.onNext(s);
                }).subscribe();

        // Feeds isPolicyReady and getRegisterText. It fires for every "policy_ready" event,
        // including the one sent from the GDPR_READY chain.
        Rx.subscribe("policy_ready", JSONObject.class)
                .doOnNext(o -> policyReadyStatus.onNext(true))
                .doOnNext(o -> registerText.onNext(o.optString("register_text")))
                .subscribe();

    }

    public GDPRManager() {}

    private GDPRManager(Activity activity) {}

    /**
     * The JSON goes to the "policy_ready" handler in the static initializer, which sets the ready
     * flag and the register text.
     */
    private static void sendReadyStatusToEvent(GDPRParams params) {
        Rx.publish("policy_ready", TAG, params.getJsonObject());
    }

    /**
     * Only the exact value "default" enables the automatic base screen; the initial "none" and any
     * other value do not.
     */
    private static boolean isDefaultPrivacyShown(String gdprSupport) {
        return gdprSupport.equals("default");
    }

    /**
     * Called once, for the first activity. The two booleans become the first non-default values of
     * the status subjects, so they start the request and announcement chains above. The stored
     * URLs go out as events rather than straight into the subjects, which then pick them up
     * through the URL subscriptions.
     */
    private static void publishStatusPrivacy(Activity activity) {
        Observable.just(PreferenceStorage.getBoolean(activity, GDPR_PREFERENCE, BASE_POLICY_STORAGE_STATUS))
                .subscribe(status -> gdprBaseStatus.onNext(status));

        Observable.just(PreferenceStorage.getBoolean(activity, GDPR_PREFERENCE, REGISTER_POLICY_STORAGE_STATUS))
                .doOnNext(status -> Logger.d("egdpr", "read status\t"))
                .subscribe(status -> gdprRegisterStatus.onNext(status));

        Observable.just(PreferenceStorage.getString(activity, GDPR_PREFERENCE, PRIVACY_URL_STORAGE_VALUE))
                .subscribe(privacyUrl -> Rx.publish(PRIVACY_URL, TAG, privacyUrl));

        Observable.just(PreferenceStorage.getString(activity, GDPR_PREFERENCE, EULA_URL_STORAGE_VALUE))
                .subscribe(eulaUrl -> Rx.publish(EULA_URL, TAG, eulaUrl));

        Observable.just(PreferenceStorage.getString(activity, GDPR_PREFERENCE, TOS_URL_STORAGE_VALUE))
                .subscribe(tosUrl -> Rx.publish(TOS_URL, TAG, tosUrl));
    }

    /**
     * The type decides the screen: BASE_FIELD opens ShortGDPRContentActivity, and any other value
     * opens GDPRContentActivity. The bundle is nested in the intent under the "bundle" extra.
     */
    private static void showPrivacyContent(String  type, GDPRParams gdprParams,
                                           Activity activity){
        Bundle bundle = new Bundle();
        bundle.putString("privacy_url",gdprParams.getPrivacyUrl());
        bundle.putString("start_text", gdprParams.getStartText());
        bundle.putString("key_link", gdprParams.getKeyLink());
        bundle.putString("title", gdprParams.getTitle());
        bundle.putString("type", type);
        bundle.putString("agree_button", gdprParams.getAgreeButton());
        bundle.putString("disagree_button", gdprParams.getDisagreeButton());
        bundle.putString("ok_button", gdprParams.getOkButton());
        bundle.putString("back_button", gdprParams.getBackButton());
        // The orientation comes from keysJson. "portrait" gives sensor portrait; any other value,
        // including a missing key (optString then returns an empty string), gives sensor
        // landscape.
        int orientation = keysJson.getValue().optString("orientation").equals("portrait") ?
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        bundle.putInt("orientation", orientation);
        Class activityClass = type.equals(BASE_FIELD) ? ShortGDPRContentActivity.class : GDPRContentActivity.class;
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra("bundle",bundle);
        activity.startActivity(intent);
    }

    /**
     * Acceptance with showOnStart false is not written, so it lasts only while the process runs
     * and the stored status stays as it was.
     */
    private static void saveAcceptedStatusBasePrivacy(Activity activity, boolean showOnStart) {
        if (showOnStart) {
            PreferenceStorage.putBoolean(activity, GDPR_PREFERENCE, BASE_POLICY_STORAGE_STATUS, true);
        }
    }

    private static void saveAcceptedStatusRegisterPrivacy(Activity activity) {
        PreferenceStorage.putBoolean(activity, GDPR_PREFERENCE, REGISTER_POLICY_STORAGE_STATUS, true);
    }

    /**
     * Reads from the gdprParams subject rather than from an argument, so it must run after the
     * subject is set, as the GDPR_READY chain does.
     */
    private static void saveGdprParams(Activity activity) {
        PreferenceStorage.putString(activity, GDPR_PREFERENCE, PRIVACY_URL_STORAGE_VALUE, gdprParams.getValue().getPrivacyUrl());
        PreferenceStorage.putString(activity, GDPR_PREFERENCE, EULA_URL_STORAGE_VALUE, gdprParams.getValue().getEulaUrl());
        PreferenceStorage.putString(activity, GDPR_PREFERENCE, TOS_URL_STORAGE_VALUE, gdprParams.getValue().getTosUrl());
    }

    /**
     * Creates one shared instance lazily; the state it exposes lives in static fields set up when
     * the class loads.
     */
    public static synchronized GDPRManager getInstance(Activity activity) {
        if (objectGDPRManager == null)
            objectGDPRManager = new GDPRManager(activity);
        return objectGDPRManager;
    }

    /**
     * Only publishes an event with no payload; it opens nothing by itself.
     */
    public static void showPolicyContent(){
        Rx.publish("show_policy_content", TAG);
    }

    public static void showRegisterPolicyContent(){
        Rx.publish("show_register_policy_content", TAG);
    }

    /**
     * Returns an empty string until a "policy_ready" event arrives.
     */
    public static String getRegisterText(){
        return registerText.getValue();
    }

    /**
     * Like the EULA and TOS getters, this returns an empty string until its URL event arrives,
     * from either stored preferences or GDPR_READY.
     */
    public static String getPrivacyUrl(){
        return privacyUrl.getValue();
    }

    public static String getEulaUrl(){
        return eulaUrl.getValue();
    }

    public static String getTosUrl(){
        return tosUrl.getValue();
    }

    /**
     * Stays false until the first "policy_ready" event.
     */
    public static boolean isPolicyReady(){
        return policyReadyStatus.getValue();
    }

    /**
     * The LinkedHashSet keeps insertion order and ignores a listener added twice, which is then
     * not subscribed again. callbackHandler is created in the static initializer, so it is set
     * before this method can run.
     */
    public static void addPolicyListener(PolicyListener listener){
        if (policyListeners.add(listener)) {
            callbackHandler.subscribeEvent(listener);
        }
    }

    /**
     * Removes and unsubscribes even when the listener was never added.
     */
    public static void removePolicyListener(PolicyListener listener){
        policyListeners.remove(listener);
        callbackHandler.unsubscribeEvent(listener);
    }

    /**
     * Reads BuildConfig.DEBUG by reflection from the app's package name. If the class or field is
     * missing or inaccessible, it prints the stack trace and returns true.
     */
    private boolean isDebugBuild(Context context){
        try {
            Class buildConfigClass = Class.forName(context.getPackageName() + ".BuildConfig");
            Field DEBUG = buildConfigClass.getField("DEBUG");
            return (Boolean) DEBUG.get(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return true;
    }
}

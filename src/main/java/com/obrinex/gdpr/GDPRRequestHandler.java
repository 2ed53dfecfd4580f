/*
 * Fetches the privacy-policy texts and links from a server and publishes them on the Rx bus as
 * GDPRParams under "gdpr_ready". The static initializer waits until both "app_json" and a true
 * "policy_request" have arrived, stores the company id and the privacy domains from that config,
 * then sends one request to the main domain on the io scheduler. Later "reset_policy_observable"
 * messages request again with the domain they carry. errorHandling feeds retries back through that
 * same topic. init must have supplied an activity before any request runs.
 */
package com.obrinex.gdpr;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Logger;
import com.ssd.rest.HttpException;
import com.ssd.rest.HttpRequester;
import com.ssd.rest.Response;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint ("CheckResult")
class GDPRRequestHandler {
	private static final String TAG = GDPRRequestHandler.class.getSimpleName();

	private static final String RESERVE_PRIVACY_DOMAIN = "reserve_privacy_domain";
	private static final String MAIN_PRIVACY_DOMAIN = "main_privacy_domain";
	// Used as the bus topic for re-requests, not as a config key.
	private static final String RESET_POLICY_OBSERVABLE = "reset_policy_observable";
	private static final String COMPANY_ID = "company_id";

	// The default empty object is dropped by each skip(1) below, so only the config emitted by the
	// zip triggers requests.
	private static BehaviorSubject<JSONObject> appJson = BehaviorSubject.createDefault(new JSONObject());
	private static BehaviorSubject<Integer> companyId = BehaviorSubject.createDefault(0);
	private static BehaviorSubject<String> privacyDomainRequest = BehaviorSubject.createDefault("");
	private static BehaviorSubject<String> mainPrivacyDomain = BehaviorSubject.createDefault("");
	private static BehaviorSubject<String> reservePrivacyDomain = BehaviorSubject.createDefault("");
	// Has no default, so getValue returns null until init is called and an activity has been
	// emitted.
	private static BehaviorSubject<Activity> activityBehaviorSubject = BehaviorSubject.create();

	static {
		//Get description data from app_json.
		Observable.zip(
				Rx.subscribe("app_json", JSONObject.class),
				Rx.subscribe("policy_request", Boolean.class).filter(Boolean::booleanValue),
				(object, aBoolean) -> object)
				.take(1)
				.doOnNext(object -> companyId.onNext(object.optInt(COMPANY_ID)))
				.doOnNext(object -> mainPrivacyDomain.onNext(object.optString(MAIN_PRIVACY_DOMAIN)))
				.doOnNext(object -> privacyDomainRequest.onNext(object.optString(MAIN_PRIVACY_DOMAIN)))
				.doOnNext(object -> reservePrivacyDomain.onNext(object.optString(RESERVE_PRIVACY_DOMAIN)))
				.subscribe(object -> appJson.onNext(object));

		//Use old request if exist until new subscriber created new value
		appJson.skip(1)
				.take(1)
				.observeOn(Schedulers.io())
				.subscribe(object -> resetGDPRParamsObservable(privacyDomainRequest.getValue()));

		//Get new request if exist
		Rx.subscribe(RESET_POLICY_OBSERVABLE, String.class)
				.withLatestFrom(appJson.skip(1), (s, jsonObject) -> s)
				.observeOn(Schedulers.io())
				.doOnNext(s -> privacyDomainRequest.onNext(s))
				.subscribe(s -> resetGDPRParamsObservable(s));
	}

	// Keeps the first two characters of the locale, so "en_US" becomes "EN".
	private static String getLanguage() {
		return activityBehaviorSubject.getValue().getResources().getConfiguration().locale
				.toString().substring(0, 2).toUpperCase();
	}

	// Errors thrown by create or getData go to errorHandling along with the domain that failed.
	private static void resetGDPRParamsObservable(String domain) {
		Observable.just(new HttpRequester())
				.map(httpRequester -> httpRequester.create(GDPRApi.class))
				.map(gdprAPI -> gdprAPI.getData(domain, getLanguage(), companyId.getValue().toString()))
				.subscribe(response -> {
					Observable.just(responseToParams(response))
							.subscribe(gdprParams -> Rx.publish("gdpr_ready", "value", gdprParams));
				}, error -> errorHandling(domain, error));
	}

	private static void errorHandling(String domain, Throwable error) {
		Logger.e(TAG, "errorHandling", error);

		// An HTTP error on the main domain retries once through the reserve domain. An HTTP error
		// on any other domain publishes nothing.
		if (error instanceof HttpException) {
			if (domain.equals(mainPrivacyDomain.getValue())) {
				Rx.publish(RESET_POLICY_OBSERVABLE, TAG, reservePrivacyDomain.getValue());
			}
		} else {
			// Any non-HTTP error, such as a network failure, retries the main domain after ten
			// seconds.
			Observable.timer(10000, TimeUnit.MILLISECONDS)
					.subscribe(aLong -> Rx.publish(RESET_POLICY_OBSERVABLE, TAG, mainPrivacyDomain.getValue()));
		}
	}

	private static GDPRParams responseToParams(final Response response) throws JSONException {
		// The body is decoded with the platform default charset.
		final byte[] bytes = response.body().bytes();
		final JSONObject object = new JSONObject(new String(bytes));
		// Each key is read with getBoolean or getString, which throw JSONException if the key is
		// absent or has the wrong type.
		return new GDPRParams(
				object.getBoolean("show_on_start"),
				object.getString("start_text"),
				object.getString("register_text"),
				object.getString("privacy_url"),
				object.getString("eula_url"),
				object.getString("tos_url"),
				object.getString("key_link"),
				object.getString("title"),
				object.getString("agree_button"),
				object.getString("disagree_button"),
				object.getString("ok_button"),
				object.getString("back_button")
		);
	}

	// Replaces the subject wholesale. getLanguage reads it only when a request runs, so this must
	// happen before the first request.
	static void init(BehaviorSubject<Activity> activityBehaviorSubject) {
		GDPRRequestHandler.activityBehaviorSubject = activityBehaviorSubject;
	}
}

/*
 * Checks internet reachability in two ways and reports to registered listeners. Reachability
 * requests go into a PublishSubject whose pipeline, built in the constructor, lets through only
 * the first request in each 2900 ms window, opens an HTTP GET connection on the io scheduler, and
 * calls the connection listeners on the main thread with success or failure. Requests come from
 * checkInternetAccess or from the interval timer that startInternetChecking replaces on each call.
 * Separately, a BroadcastReceiver registered through registerReceiver maps connectivity broadcasts
 * to TYPE_WIFI, TYPE_MOBILE or TYPE_NOT_CONNECTED and passes the value to the state listeners.
 */
package com.obrinex.internetcheck;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

import com.obrinex.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@SuppressLint("CheckResult")
public class InternetCheckManager {

	/**
	 * Values passed to onConnectionStateChanged; they are this class's own codes, not
	 * ConnectivityManager type values.
	 */
	public static final int TYPE_WIFI = 1;
	public static final int TYPE_MOBILE = 2;
	public static final int TYPE_NOT_CONNECTED = 0;

	private static String TAG = "eco-internet-check";
	/**
	 * Throttle window in ms, below the 3 s minimum period of startInternetChecking so periodic
	 * ticks pass, while a manual check within 2900 ms of an earlier one is dropped.
	 */
	private static final int MIN_WINDOW = 2900;

	/**
	 * LinkedHashSet ignores duplicate registrations and notifies in registration order.
	 */
	private final Set<InternetConnectionListener> connectionListeners = new LinkedHashSet<>();
	private final Set<InternetConnectionStateListener> stateListeners = new LinkedHashSet<>();

	private Disposable internetCheckingDisposable;

	private PublishSubject<Pair<String, Integer>> urlObservable = PublishSubject.create();

	public InternetCheckManager(Context context) {
		// Subscribed once here; an error reaching the subscriber ends the pipeline, after which
		// later requests are ignored.
		urlObservable
				.throttleFirst(MIN_WINDOW, TimeUnit.MILLISECONDS)
				.observeOn(Schedulers.io())
				.doOnNext(pair -> {
					Logger.d(TAG, "checking url: " + pair.first);
				})
				.map(pair -> isInternetAvailable(pair.first, pair.second))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(b -> {
					if (b) {
						Logger.d(TAG, "success");
						notifyConnectionSucceeded();
					} else {
						Logger.d(TAG, "fail");
						notifyConnectionNotEstablished();
					}
				}, e -> {
					Logger.e(TAG, "error", e);
				});
	}

	/**
	 * Returns true as soon as connect() succeeds, without reading the response code, so any HTTP
	 * status counts as reachable; the timeout in ms bounds both connect and read, and each failure
	 * is logged and gives false.
	 */
	private boolean isInternetAvailable(String url, int timeout) {
		HttpURLConnection urlc = null;
		try {
			URL url2 = new URL(url);
			urlc = (HttpURLConnection) url2.openConnection();
			urlc.setReadTimeout(timeout);
			urlc.setConnectTimeout(timeout);
			urlc.setRequestMethod("GET");
			urlc.setDoInput(true);
			urlc.connect();
			return true;
		} catch (SocketTimeoutException e) {
			Logger.e(TAG, "SocketTimeoutException", e);
			return false;
		} catch (ProtocolException e) {
			Logger.e(TAG, "ProtocolException", e);
			return false;
		} catch (MalformedURLException e) {
			Logger.e(TAG, "MalformedURLException", e);
			return false;
		} catch (IOException e) {
			Logger.e(TAG, "IOException", e);
			return false;
		} finally {
			if (urlc != null) {
				urlc.disconnect();
			}
		}
	}

	public void checkInternetAccess() {
		// Ten-second timeout; the request is dropped if another one passed the throttle within the
		// last 2900 ms.
		urlObservable.onNext(Pair.create("https://google.com", 10000));
	}

	public void checkInternetAccess(String url) {
		urlObservable.onNext(Pair.create(url, 10000));
	}

	public void startInternetChecking(String url, int checkIntervalSec) {
		// Example: 1 becomes 3, giving ticks every 3000 ms with that same value used as the
		// connection timeout; the first tick comes after one interval, not at once.
		if (checkIntervalSec < 3) {
			checkIntervalSec = 3;
		}
		Logger.d(TAG, String.format("startInternetChecking on %s every %d sec", url, checkIntervalSec));
		int checkInterravalMillis = 1000 * checkIntervalSec;
		// A new start replaces the running checks.
		if (internetCheckingDisposable != null) {
			internetCheckingDisposable.dispose();
		}
		internetCheckingDisposable = Observable.interval(checkInterravalMillis, TimeUnit.MILLISECONDS)
				.doOnNext(l -> urlObservable.onNext(Pair.create(url, checkInterravalMillis)))
				.subscribe();
	}

	public void stopInternetChecking() {
		Logger.d(TAG, "stopInternetChecking");
		// Must follow a start call, since the disposable is null until then.
		internetCheckingDisposable.dispose();
	}

	public void addInternetConnectionListener(InternetConnectionListener cl) {
		connectionListeners.add(cl);
	}

	public void removeInternetConnectionListener(InternetConnectionListener cl) {
		connectionListeners.remove(cl);
	}

	public void addInternetProviderStateListener(InternetConnectionStateListener cl) {
		stateListeners.add(cl);
	}

	public void removeInternetProviderStateListener(InternetConnectionStateListener cl) {
		stateListeners.remove(cl);
	}

	private void notifyConnectionSucceeded() {
		for (InternetConnectionListener connectionListener : connectionListeners) {
			connectionListener.onInternetConnectionSucceeded();
		}
	}

	private void notifyConnectionNotEstablished() {
		for (InternetConnectionListener connectionListener : connectionListeners) {
			connectionListener.onInternetConnectionNotEstablished();
		}
	}

	private void notifyConnectionStateChanged(int networkType) {
		for (InternetConnectionStateListener stateListener : stateListeners) {
			stateListener.onConnectionStateChanged(networkType);
		}
	}

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Registered without a handler, onReceive runs on the main thread, like the connection
			// listener calls.
			notifyConnectionStateChanged(getConnectivityStatus(context));
		}

		private int getConnectivityStatus(Context context) {
			final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			if (null != activeNetwork) {
				// An active network of any other type, such as ethernet, reports
				// TYPE_NOT_CONNECTED.
				if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
					return TYPE_WIFI;

				if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
					return TYPE_MOBILE;
			}
			return TYPE_NOT_CONNECTED;
		}
	};

	/**
	 * Each registration needs a matching unregisterReceiver on the same context; unregistering a
	 * receiver that is not registered throws IllegalArgumentException.
	 */
	public void registerReceiver(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(receiver, filter);
	}

	public void unregisterReceiver(Context context) {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
		}
	}

}

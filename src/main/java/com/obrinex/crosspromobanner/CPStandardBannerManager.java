/*
 * Sets up the standard cross-promo banner manager when the class loads. It passes its keys and
 * offer class to the base class, and sets the offer base URL once from the first app config.
 */
package com.obrinex.crosspromobanner;

import android.annotation.SuppressLint;

import com.obrinex.rxbase.Rx;
import com.obrinex.standardbannerbase.StandardBannerManager;
import com.obrinex.utils.Logger;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

@SuppressLint("CheckResult")
public class CPStandardBannerManager extends StandardBannerManager {

	private static String TAG = "eco-standard-crosspromo-manager";

	static {
		// Only the first app config counts because of take(1). The base URL comes from its acs
		// main_acs_domain value, and later configs leave it unchanged.
		Rx.subscribe("app_config_json", JSONObject.class)
			.take(1)
			.doOnNext(x -> BannerOffer.setBaseUrl(getBaseUrl(appConfigJson.getValue().optJSONObject("acs").optString("main_acs_domain"))))
			.subscribe(x -> Logger.d(TAG, "appConfigJson loaded"));
		init("standard", "eco_standard", BannerOffer.class);
	}

	// Reduces the given URL to "protocol://host"; empty if it cannot be parsed.
	private static String getBaseUrl(String mainAdminDomain) {
		URL url = null;
		try {
			url = new URL(mainAdminDomain);
		} catch (MalformedURLException e) {
			Logger.d(TAG, e.getMessage());
		}
		String result = url != null ? String.format("%s://%s", url.getProtocol(), url.getHost().trim()) : "";
		if (result.endsWith("/")) {
			result = result.substring(0, result.length() - 1);
		}
		return result;
	}
}

/*
 * Exposes three legal-document URLs from the GDPR manager to JavaScript as promise-returning
 * methods. Each method resolves with the manager's value or, if that call throws, rejects with
 * code GET_URL_ERROR and a message naming the document, so JavaScript can handle every failure
 * under one code.
 */
package com.solderio.MyCreditTracker.GDPR;

import android.app.Application;

import com.obrinex.gdpr.GDPRManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class GDPRModule extends ReactContextBaseJavaModule {

  private Application mApplication = null;

  public GDPRModule(ReactApplicationContext reactContext, Application application) {
    super(reactContext);
    mApplication = application;
  }

  @ReactMethod
  public void getPrivacyUrl(final Promise promise) {
    try {
      promise.resolve(GDPRManager.getPrivacyUrl());
    } catch(Exception e) {
      promise.reject("GET_URL_ERROR", "Cannot get privacy url");
    }
  }

  @ReactMethod
  public void getTosUrl(final Promise promise) {
    try {
      promise.resolve(GDPRManager.getTosUrl());
    } catch(Exception e) {
      promise.reject("GET_URL_ERROR", "Cannot get TOS url");
    }
  }

  @ReactMethod
  public void getEulaUrl(final Promise promise) {
    try {
      promise.resolve(GDPRManager.getEulaUrl());
    } catch(Exception e) {
      promise.reject("GET_URL_ERROR", "Cannot get EULA url");
    }
  }

  @Override
  public String getName() {
    // JavaScript reaches this module under the name GDPR, not the class name.
    return "GDPR";
  }
}

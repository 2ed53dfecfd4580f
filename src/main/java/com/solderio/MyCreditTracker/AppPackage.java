/*
 * The React Native package the host asks for modules. createNativeModules builds a fresh AdsModule
 * and GDPRModule for each React context, both given the Application held since construction, and
 * no view managers are offered.
 */
package com.solderio.MyCreditTracker;

import android.app.Application;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.solderio.MyCreditTracker.AdsModule.AdsModule;
import com.solderio.MyCreditTracker.GDPR.GDPRModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the app's native modules, which JavaScript reaches as NativeModules.AdsModule and
 * NativeModules.GDPR.
 */
public class AppPackage implements ReactPackage {

  /**
   * Passed unchanged to both modules on every createNativeModules call.
   */
  private final Application application;

  public AppPackage(Application application) {
    this.application = application;
  }

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Arrays.<NativeModule>asList(
        new AdsModule(reactContext, application),
        new GDPRModule(reactContext, application));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // Returns an immutable empty list, as this package contributes no native UI components.
    return Collections.emptyList();
  }
}

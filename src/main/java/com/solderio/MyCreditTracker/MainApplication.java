/*
 * An Application that builds one ReactNativeHost for the whole process. The host gets the standard
 * React Native package plus AppPackage, loads the JavaScript entry module named index, and enables
 * developer support only in debug builds.
 */
package com.solderio.MyCreditTracker;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;

import java.util.Arrays;
import java.util.List;

/**
 * The React Native host. React Native's instance manager loads its native libraries itself when it
 * starts.
 */
public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      return BuildConfig.DEBUG;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // The code uses MainApplication.this, not this, because inside the anonymous host, this
      // would be the host rather than the Application.
      return Arrays.<ReactPackage>asList(
          new MainReactPackage(),
          new AppPackage(MainApplication.this));
    }

    @Override
    protected String getJSMainModuleName() {
      return "index";
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }
}

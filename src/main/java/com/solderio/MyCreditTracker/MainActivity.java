package com.solderio.MyCreditTracker;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    // This must match the name the JavaScript bundle registers, so renaming it needs the same
    // change there.
    return "CreditCarma";
  }
}

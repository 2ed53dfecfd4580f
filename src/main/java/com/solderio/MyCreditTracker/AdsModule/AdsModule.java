/*
 * Bridges an ad SDK and a purchase manager to React Native JavaScript in both directions. initSdk
 * fetches the shared purchase manager and analytics logger and registers an ad listener and a
 * purchase observer. From then on, SDK callbacks reach JavaScript as device events, with map and
 * list payloads serialized to JSON strings. JavaScript calls the @ReactMethod methods with JSON
 * strings, and Gson parses them back into maps or lists for the purchase manager or logger.
 * initSdk must run before any method that uses mockPurchase or logger.
 */
package com.solderio.MyCreditTracker.AdsModule;

import android.app.Application;
import android.view.View;

import com.obrinex.analytics.Analytic;
import com.obrinex.analytics.LoggerApi;
import com.obrinex.preferences.PreferenceStorage;
import com.obrinex.sadmanager.SAdManagerListener;
import com.obrinex.sadmanager.SadManager;
import com.obrinex.sadmanager.support.SAdManagerStatus;
import com.obrinex.sadpurchase.MockPurchaseManager;
import com.obrinex.sadpurchase.MockPurchaseManagerObserver;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdsModule extends ReactContextBaseJavaModule {

  private Application mApplication = null;
  /**
   * Both this and logger stay null until initSdk assigns them.
   */
  private MockPurchaseManager mockPurchase = null;
  private LoggerApi logger = null;

  public AdsModule(ReactApplicationContext reactContext, Application application) {
    super(reactContext);
    mApplication = application;
  }

  /**
   * Emits a named event with no payload on the device event emitter; JavaScript subscribes by
   * these exact names.
   */
  private void sendJSEvent(String eventName) {
    getReactApplicationContext()
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(eventName, null);
  }

  private void sendJSEvent(String eventName, String params) {
    getReactApplicationContext()
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(eventName, params);
  }

  /**
   * Gson parses into an untyped HashMap, so JSON numbers arrive as Double (for example {"qty":2}
   * yields 2.0) and nested objects become maps.
   */
  private Map jsonToMap(String json) {
    Gson gson = new Gson();
    Map map = gson.fromJson(json, HashMap.class);
    return map;
  }

  /**
   * Elements of the parsed list are untyped: objects become maps and numbers become Double.
   */
  private List jsonToList(String json) {
    Gson gson = new Gson();
    List list = gson.fromJson(json, List.class);
    return list;
  }

  @ReactMethod
  public void initSdk(Boolean hasPurchase) {
    mockPurchase = MockPurchaseManager.getInstance();
    logger = Analytic.getLoggerApi();

    // Each ad callback is forwarded under its own event name. Payloads are the content name, the
    // finished flag as text, or JSON for ready content.
    SAdManagerListener sAdListener = new SAdManagerListener() {
      @Override
      public void standardBannerIsReadyToShow(View bannerView, Map<String, Object> parameters) {
        // For show native banner:
        SadManager.presentStandardBannerWithParameters(bannerView, getCurrentActivity(), parameters);
        // The banner is presented natively before JavaScript is told it is ready.
        sendJSEvent("standardBannerIsReadyToShow");
      }

      @Override
      public void standardBannerCloseButtonClicked() {
        sendJSEvent("standardBannerCloseButtonClicked");
      }

      @Override
      public void contentIsReady(List<Map<String, Map<String, Object>>> content) {
        // Content readiness reaches JavaScript as the bannerSpaceReady event, not under this
        // callback's name.
        bannerSpaceReady(content);
      }

      @Override
      public void fullScreenContentWillAppear(String contentName) {
        sendJSEvent("fullScreenContentWillAppear", contentName);
      }

      @Override
      public void fullScreenContentDidDisappear(String contentName) {
        sendJSEvent("fullScreenContentDidDisappear", contentName);
      }

      @Override
      public void contentViewIsFailedToShow(String contentName) {
        sendJSEvent("contentViewIsFailedToShow");
      }

      @Override
      public void rewardedVideoIsReadyToShow() {
        sendJSEvent("rewardedVideoIsReadyToShow");
      }

      @Override
      public void rewardedVideoWillAppear() {
        sendJSEvent("rewardedVideoWillAppear");
      }

      @Override
      public void rewardedVideoDidDisappear(boolean isFinished) {
        // isFinished is sent as the string "true" or "false", so JavaScript must compare strings.
        sendJSEvent("rewardedVideoDidDisappear", String.valueOf(isFinished));
      }

      @Override
      public void rewardedVideoIsFailedToShow() {
        sendJSEvent("rewardedVideoIsFailedToShow");
      }

      public void bannerSpaceReady(List<Map<String, Map<String, Object>>> content) {
        // The nested list of maps is serialized whole, for example [{"slot":{"w":320}}], for
        // JavaScript to parse.
        Gson gson = new Gson();
        String jsonString = gson.toJson(content);
        sendJSEvent("bannerSpaceReady", jsonString);
      }
    };

    // Purchase requests are relayed to JavaScript, which does the store work and reports back
    // through sendPurchaseInfo, sendRestoreInfo and the error methods.
    mockPurchase.addObserver(new MockPurchaseManagerObserver() {
      @Override
      public void shouldPurchaseSubscription(Map<String, Object> productIdentifier) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(productIdentifier);
        sendJSEvent("purchaseBuyRequest", jsonString);
      }

      @Override
      public void shouldRestorePurchases() {
        sendJSEvent("purchaseRestoreRequest");
      }

      // In-app and subscription requests share the purchaseBuyRequest event name, so any
      // distinction must come from the payload.
      @Override
      public void shouldPurchaseInApp(Map<String, Object> productIdentifier) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(productIdentifier);
        sendJSEvent("purchaseBuyRequest", jsonString);
      }

      @Override
      public void inAppRestoreDidComplete(Map<String, Object> restoredTransaction) {

      }

      @Override
      public void inAppPurchaseDidComplete(Map<String, Object> originalTransaction) {

      }

      @Override
      public void didFailToUpdateInAppsAndSubscriptionsWithError(Map<String, Object> error) {

      }

      @Override
      public void didUpdateInApps() {

      }

      @Override
      public void didUpdateSubscriptions() {

      }

      @Override
      public void restoreDidFailWithError(Map<String, Object> error) {

      }

      @Override
      public void subscriptionPurchaseDidComplete(Map<String, Object> originalTransaction) {
      }

      @Override
      public void subscriptionRestoreDidComplete(Map<String, Object> restoredTransaction) {
      }
    });

    SadManager.addSAdManagerListener(sAdListener);
  }

  @ReactMethod
  public void showBanner() {

  }

  @ReactMethod
  public void sendAEvent(String eventName) {
    // A null name is ignored without logging.
    if (eventName != null) {
      logger.logEvent(eventName);
    }
  }

  @ReactMethod
  public void sendAEventWithParams(String eventName, String eventParams) {
    if (eventName != null) {
      Map params = jsonToMap(eventParams);
      logger.logEvent(eventName, params);
    }
  }

  @ReactMethod
  public void setInAppData(String inApps) {
    mockPurchase.setInApps(jsonToList(inApps));
  }

  @ReactMethod
  public void setSubscriptionsData(String subscriptions) {
    mockPurchase.setSubscriptions(jsonToList(subscriptions));
  }

  @ReactMethod
  public void sendPurchaseInfo(String type, String transaction) {
    // Only the exact string "inapps" selects the in-app path; any other type, including null, is
    // handled as a subscription.
    if ("inapps".equals(type)) {
      mockPurchase.handleInAppPurchaseCompletion(jsonToMap(transaction));
    } else {
      mockPurchase.handleSubscriptionPurchaseCompletion(jsonToMap(transaction));
    }
  }

  @ReactMethod
  public void sendRestoreInfo(String transaction) {
    mockPurchase.handleInAppRestoreCompletion(jsonToMap(transaction));
  }

  @ReactMethod
  public void sendSubRestoreInfo(String transaction) {
    mockPurchase.handleSubscriptionRestoreCompletion(jsonToMap(transaction));
  }

  @ReactMethod
  public void sendStoreError(String error) {
    // Store errors go to a combined in-app and subscription error setter, while restore errors use
    // their own handler below.
    mockPurchase.setInAppAndSubscriptionError(jsonToMap(error));
  }

  @ReactMethod
  public void sendRestoreError(String error) {
    mockPurchase.handleRestoreFailedWithError(jsonToMap(error));
  }

  @ReactMethod
  public void hideBanner() {
    SadManager.dismissStandardBanner();
  }

  @ReactMethod
  public void setPreferenceStorage(String value, String key) {
    // Arguments arrive as (value, key) but are passed on as key then value under the cross-promo
    // environment. A current activity is needed to reach the application context.
    PreferenceStorage.putString(getCurrentActivity().getApplicationContext(), PreferenceStorage.CROSSPROMO_FS_ENVIRONMENT, key, value);
  }

  @ReactMethod
  public void setModuleState(Boolean state) {
    // true enables all ad elements and false none; a null Boolean fails when unboxed.
    SadManager.setAdStatus(state ? SAdManagerStatus.AllElemets : SAdManagerStatus.Nothing);
  }

  @Override
  public String getName() {
    // JavaScript reaches this module as NativeModules.AdsModule.
    return "AdsModule";
  }
}

/*
 * Eleven void callbacks. Eight carry their payload (a product identifier, a transaction or an
 * error) as a map from string keys to objects. The restore request and the two update notices
 * carry nothing. No callback returns a value, so an implementer can only react, not answer.
 */
package com.obrinex.sadpurchase;

import java.util.Map;

/**
 * Told by MockPurchaseManager what the offer page asks for and what the store answered.
 */
public interface MockPurchaseManagerObserver {

    void shouldPurchaseSubscription(Map<String, Object> productIdentifier);

    void shouldRestorePurchases();

    void shouldPurchaseInApp(Map<String, Object> productIdentifier);

    void inAppRestoreDidComplete(Map<String, Object> restoredTransaction);

    void inAppPurchaseDidComplete(Map<String, Object> originalTransaction);

    void didFailToUpdateInAppsAndSubscriptionsWithError(Map<String, Object> error);

    void didUpdateInApps();

    void didUpdateSubscriptions();

    void restoreDidFailWithError(Map<String, Object> error);

    void subscriptionPurchaseDidComplete(Map<String, Object> originalTransaction);

    void subscriptionRestoreDidComplete(Map<String, Object> restoredTransaction);
}

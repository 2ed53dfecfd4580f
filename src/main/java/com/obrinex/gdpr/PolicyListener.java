/*
 * Callbacks for policy events; accepted, error and revoked each receive the policy type string.
 */
package com.obrinex.gdpr;

public interface PolicyListener {

    void onPolicyAccepted(String type);

    void onPolicyError(String type);

    void onPolicyRevoked(String type);

    void onPolicyReady();

    void onPolicyShown();
}

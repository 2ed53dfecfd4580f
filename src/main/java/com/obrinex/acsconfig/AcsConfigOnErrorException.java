/*
 * Checked exception that pairs an error message with the list of providers it concerns.
 */
package com.obrinex.acsconfig;

import java.util.List;

public class AcsConfigOnErrorException extends Exception {

    private final List<ACSProvider> errorAcsProviderConfig;

    public AcsConfigOnErrorException(String message, List<ACSProvider> errorAcsProviderConfig) {
        super(message);
        this.errorAcsProviderConfig = errorAcsProviderConfig;
    }

    /**
     * Returns the constructor's list itself, not a copy.
     */
    public List<ACSProvider> getErrorAcsProviderConfig() {
        return errorAcsProviderConfig;
    }
}

/*
 * Callbacks for config fetches: success gives the config and its providers, failure a message, and
 * an update gives provider keys.
 */
package com.obrinex.acsconfig;

import java.util.List;

public interface ACSConfigManagerListener {

    void didFetchConfigForProviders(AcsConfig acsConfig, List<ACSProvider> providers);

    void didFailToFetchConfigWithErrorForProviders(String message, List<ACSProvider> providers);

    void didUpdateConfigForProviders(AcsConfig acsConfig, List<String> providerKeys);
}

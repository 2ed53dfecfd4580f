/*
 * Holds a fixed, package-visible set of eight Wrapper subclass types, built once when the class
 * loads.
 */
package com.obrinex.framework;

import com.obrinex.acsconfig.ACSConfigManager;
import com.obrinex.analytics.Analytic;
import com.obrinex.crosspromobanner.CPStandardBannerManager;
import com.obrinex.crosspromofs.CPFSManager;
import com.obrinex.crosspromovideo.CPVManager;
import com.obrinex.launchscreen.LaunchScreenManager;
import com.obrinex.rxbase.Wrapper;
import com.obrinex.sadmanager.SadManager;
import com.obrinex.sadpurchase.MockPurchaseManager;

import java.util.HashSet;
import java.util.Set;

class Integration {
    /**
     * Double-brace initialisation creates an anonymous HashSet subclass, so iteration order does
     * not follow these adds, and adding a class twice keeps only one entry.
     */
    static Set<Class<? extends Wrapper>> classList = new HashSet<Class<? extends Wrapper>>() {{
        add(ACSConfigManager.class);
        add(CPVManager.class);
        add(CPStandardBannerManager.class);
        add(CPFSManager.class);
        add(SadManager.class);
        add(LaunchScreenManager.class);
        add(Analytic.class);
        add(MockPurchaseManager.class);
    }};
}

/*
 * Application class that configures the framework once, using an embedded JSON settings string and
 * three integration classes. When the process starts it also registers activity and component
 * lifecycle callbacks.
 */
package com.solderio.MyCreditTracker;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.obrinex.bemetrics.BeMetrics;
import com.obrinex.flurry.Flurry;
import com.obrinex.framework.Framework;
import com.obrinex.gdpr.GDPRManager;
import com.obrinex.rxbase.ActivityCallback;
import com.obrinex.rxbase.ComponentCallback;
import com.obrinex.rxbase.Wrapper;

public class SsdApplication extends MainApplication {

    static String appJson = "{\"FlurryID\":\"YOUR_FLURRY_API_KEY\",\"InnerID\":\"android.576891.google-play\",\"orientation\":\"portrait\",\"inner_id\":\"android.576891.google-play\",\"build_name\":\"0.1.0\",\"platform\":\"android\",\"gdpr_support\":\"default\",\"auth_gdpr\":false,\"company_id\":5,\"main_privacy_domain\":\"https://privacy0.company.example/api/v2/privacy\",\"reserve_privacy_domain\":\"https://privacy1.company.example/api/v2/privacy\",\"main_analytics_domain\":\"https://bh0.company.example/receiver/api/v2/events\",\"reserve_analytics_domain\":\"https://bh1.company.example/receiver/api/v2/events\",\"build_tech_version\":1,\"versions\":{\"flurry\":\"1.0.1\",\"bemetrics\":\"3.0.5\",\"framework-full\":\"2.6.3\",\"gdpr\":\"1.5.1\"},\"project_type\":\"react_native\"}";

    static Class<? extends Wrapper>[] integrationClass = new Class[]{Flurry.class, BeMetrics.class, GDPRManager.class};

    static {
        // Runs when the class is first loaded, so the configuration is passed before
        // attachBaseContext or onCreate is called on any instance.
        Framework.init(appJson, integrationClass);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered after super.onCreate, so the base class's own startup has finished before
        // these callbacks receive events.
        registerActivityLifecycleCallbacks(new ActivityCallback());
        registerComponentCallbacks(new ComponentCallback());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here rather than in onCreate so that anything running during startup can load
        // classes from secondary dex files.
        MultiDex.install(this);
    }
}

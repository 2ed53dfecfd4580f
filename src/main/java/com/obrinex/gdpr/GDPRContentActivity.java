/*
 * Full-screen activity that shows a policy page in a WebView with an agree button and a back or
 * cancel button. Its settings come from a "bundle" extra, and the user's choice goes out on the Rx
 * bus. Agree publishes "policy_accepted" with the type. For type "base" the second button only
 * navigates back; otherwise it publishes "policy_revoked". For type "register" the activity also
 * publishes "policy_shown" on start and "policy_closed" on destroy.
 */
package com.obrinex.gdpr;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Strings;

public class GDPRContentActivity extends Activity {

    private static final String TAG = "GDPRContentActivity";
    /**
     * Static, so it is shared by every instance. Each onCreate overwrites it, and the callbacks of
     * any earlier instance then read the new type.
     */
    private static String typePolicy = "";
    String agreeButtonText;
    String backOrCancelButtonText;
    int orientation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gdpr_full);
        Intent intent = getIntent();
        // The intent must carry a "bundle" extra with a non-null "type". Otherwise the getString
        // and equals calls below throw a NullPointerException.
        Bundle b = intent.getBundleExtra("bundle");
        String url = b.getString("privacy_url");
        typePolicy = b.getString("type");

        // Type "base" takes its second label from "back_button"; every other type reads
        // "disagree_button".
        String key_back;
        if (typePolicy.equals("base")) {
            key_back = "back_button";
        } else {
            key_back = "disagree_button";
        }

        String backText;
        if (typePolicy.equals("base")) {
            backText = "Back";
        } else {
            backText = "Cancel";
        }

        // An empty or missing label falls back to the default. For example, type "register" with
        // no "disagree_button" shows "Cancel".
        backOrCancelButtonText = Strings.isStringEmptyOrNull(b.getString(key_back)) ? backText : b.getString(key_back);
        agreeButtonText = Strings.isStringEmptyOrNull(b.getString("agree_button")) ? "AGREE" : b.getString("agree_button");
        // getInt returns 0 when the key is absent, which setRequestedOrientation treats as
        // landscape.
        orientation = b.getInt("orientation");
        // Remote WebView debugging is switched on only for debuggable builds on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebView myWebView = (WebView) findViewById(R.id.gdpr_webview);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.loadUrl(url);
        myWebView.setWebViewClient(new WebViewClient());
        myWebView.setWebChromeClient(new WebChromeClient());
        setRequestedOrientation(orientation);
        Button accept = (Button) findViewById(R.id.accept_policy_button);
        accept.setText(agreeButtonText);
        accept.setOnClickListener(view -> {
            Rx.publish("policy_accepted", "GDPRContentActivity", "value", typePolicy);
            finish();
        });
        Button back = (Button) findViewById(R.id.back_policy_button);
        back.setText(backOrCancelButtonText);
        // In "base" mode the activity just closes and publishes nothing.
        back.setOnClickListener(view -> {
            if (typePolicy.equals("base")) {
                super.onBackPressed();
            } else {
                Rx.publish("policy_revoked", "GDPRContentActivity", "value", typePolicy);
                finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the activity returns to the foreground, so "policy_shown"
        // can be published more than once per instance.
        if (typePolicy.equals("register")) {
            Rx.publish("policy_shown", "GDPRContentActivity");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (typePolicy.equals("register")) {
            Rx.publish("policy_closed", "GDPRContentActivity");
        }
    }
}

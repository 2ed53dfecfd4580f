/*
 * Shows a short consent screen built from strings passed in the "bundle" extra: a bold, enlarged
 * title above a body text in which one phrase becomes a link. Tapping the link opens
 * GDPRContentActivity with the privacy URL, policy type, button labels and orientation. Tapping
 * the OK button publishes "policy_accepted" with the type, and the screen finishes when that event
 * arrives through its own Rx subscription. Back presses and outside touches are ignored, and
 * "policy_shown" and "policy_closed" are published from onStart and onDestroy.
 */
package com.obrinex.gdpr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Strings;

public class ShortGDPRContentActivity extends Activity {

    private static final String TAG = "GDPRContentActivity";
    /**
     * Static, so it is shared across instances; set from the "type" extra in onCreate and read
     * later by the link click handler and the OK button.
     */
    private static String typePolicy = "";
    /**
     * Button labels, each taken from its extra or a fixed English default when that extra is null
     * or empty; they are fields because the link click handler forwards the agree and back labels.
     */
    String backButtonText;
    String okButtonText;
    String agreeButtonText;
    String disagreeButtonText;
    /**
     * Read with getInt, so a bundle without "orientation" gives 0; it is passed on unchanged to
     * the next screen.
     */
    int orientationValue;

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so these steps cannot be
        // reordered.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gdpr);
        setFinishOnTouchOutside(false);

        // The extra and its "start_text" and "key_link" strings are required, since content and
        // mainKeyLink are dereferenced below without checks.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        final String content = bundle.getString("start_text");
        final String privacyUrl = bundle.getString("privacy_url");
        final String mainKeyLink = bundle.getString("key_link");
        final String title = bundle.getString("title");
        typePolicy = bundle.getString("type");
        final String disagreeButton = bundle.getString("disagree_button");

        if (Strings.isStringEmptyOrNull(disagreeButton)){
            disagreeButtonText = "Cancel";
        } else {
            disagreeButtonText = bundle.getString("disagree_button");
        }

        final String okButton = bundle.getString("ok_button");

        if (Strings.isStringEmptyOrNull(okButton)){
            okButtonText = "OK";
        } else {
            okButtonText = bundle.getString("ok_button");
        }

        final String backButton = bundle.getString("back_button");
        if (Strings.isStringEmptyOrNull(backButton)){
            backButtonText = "Back";
        } else {
            backButtonText = bundle.getString("back_button");
        }

        final String agreeButton = bundle.getString("agree_button");
        if (Strings.isStringEmptyOrNull(agreeButton)){
            agreeButtonText = "AGREE";
        } else {
            agreeButtonText = bundle.getString("agree_button");
        }

        orientationValue = bundle.getInt("orientation");


        // Html.fromHtml treats plain newlines as whitespace, so they become br tags to keep the
        // line breaks.
        String fullText = content.replace("\n", "<br>");

        Spannable bodySpannable = Spannable.Factory.getInstance().newSpannable(Html.fromHtml(fullText));
        // Only the first occurrence of key_link in the text as shown gets the link spans; a text
        // without it shows no link.
        int startStringIndex = bodySpannable.toString().indexOf(mainKeyLink);
        // indexOf runs on the rendered text, so key_link must match the text after tags are
        // stripped; for "Read our Privacy Policy" and key "Privacy Policy" the start is 9 and the
        // exclusive end is 23.
        int lastStringIndex = startStringIndex + mainKeyLink.length();

        final TextView textView = findViewById(R.id.gdpr_activity_text);
        textView.setClickable(true);
        // The two br tags leave a blank line between title and body, and the three spans below
        // cover the whole title including them.
        Spannable titleSpannable = Spannable.Factory.getInstance().newSpannable(Html.fromHtml(title + "<br><br>"));
        titleSpannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, titleSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleSpannable.setSpan(new RelativeSizeSpan(1.25f), 0, titleSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // onClick opens the next screen with a fresh bundle holding only the privacy URL, type,
        // agree and back labels, and orientation; updateDrawState replaces the default link look
        // with this color and an underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Log.d("main", "link clicked");
                Bundle bundle = new Bundle();
                bundle.putString("privacy_url", privacyUrl);
                bundle.putString("type", typePolicy);

                bundle.putString("agree_button", agreeButtonText);
                bundle.putString("back_button", backButtonText);

                bundle.putInt("orientation", orientationValue);

                Intent intent = new Intent(ShortGDPRContentActivity.this, GDPRContentActivity.class);
                intent.putExtra("bundle",
                        bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#4184f3"));
                ds.setUnderlineText(true);
            }
        };
        textView.setGravity(Gravity.LEFT);
        if (startStringIndex >= 0) {
            bodySpannable.setSpan(new ForegroundColorSpan(Color.BLACK), startStringIndex, lastStringIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bodySpannable.setSpan(clickableSpan, startStringIndex, lastStringIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // concat keeps the spans of both parts, so the body spans set with body-relative indices
        // still land on the key phrase.
        textView.setText(TextUtils.concat(titleSpannable, bodySpannable));

        final Button acceptPrivacy = (Button) findViewById(R.id.accept_policy_button);
        acceptPrivacy.setText(okButtonText);

        // The button only publishes; the screen closes when the subscription below receives the
        // event.
        acceptPrivacy.setOnClickListener(view -> Rx.publish("policy_accepted", TAG, "value", typePolicy));

        Rx.subscribe("policy_accepted").subscribe(e -> {
            finish();
        });
    }

    /**
     * The back key does nothing, so together with setFinishOnTouchOutside(false) the screen stays
     * until finish() runs.
     */
    @Override
    public void onBackPressed() { }

    @Override
    public void onStart() {
        super.onStart();
        // Also published each time the screen becomes visible again, such as on return from
        // GDPRContentActivity.
        Rx.publish("policy_shown", TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Rx.publish("policy_closed", TAG);
    }
}

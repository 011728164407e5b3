/*
 * Shows the privacy policy by loading the URL from the privacy_policy_url string resource into the
 * layout's WebView.
 */
package com.obmenix.catchapp.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.obmenix.dekraopelapp.R;

public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        WebView webView = findViewById(R.id.webView);
        String privacyPolicyUrl = getString(R.string.privacy_policy_url);
        webView.loadUrl(privacyPolicyUrl);
    }
}

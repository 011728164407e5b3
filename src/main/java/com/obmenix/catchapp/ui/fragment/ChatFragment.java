/*
 * Shows a chat panel in a WebView whose address is read from the app's preferences under
 * "chat_url". A fallback address is used when that key is absent. It also requests the Firebase
 * Cloud Messaging token and logs only whether one arrived.
 */
package com.obmenix.catchapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obmenix.dekraopelapp.R;
import com.google.firebase.messaging.FirebaseMessaging;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;

public class ChatFragment extends BaseFragment {

    /**
     * Logs whether a token is present, never the token text.
     */
    private static void logToken(String token) {
        Logger2.debug("TOKEN", token != null ? "token received" : "no token");
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WebView webView = view.findViewById(R.id.webView);

        // The token request runs asynchronously. Only success is listened for, so a failure leaves
        // no log line.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> logToken(token));

        // JavaScript is enabled before loadUrl, so the page's scripts run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        // The panel's address is a setting, so a run can point the page at another host.
        webView.loadUrl(ServiceLocator.getInstance().getPreferences()
                .getString("chat_url", "https://panel.vendor.example/login"));
    }

}

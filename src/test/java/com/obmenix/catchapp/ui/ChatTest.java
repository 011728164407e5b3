/*
 * Starts the app against a local server, stores the chat address in preferences, opens
 * ContainerActivity with the CHAT action and checks that its web view loaded that address.
 */
package com.obmenix.catchapp.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;

import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.ui.activity.ContainerActivity;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.ServiceLocator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.ApiServer;

/** The chat entry opens the chat panel's page from the address the settings give. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private final ApiServer server = new ApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theChatPageLoadsTheSetAddress() throws Exception {
        TestApp.start(server.start());
        // commit writes synchronously, so the address is stored before the activity reads it.
        ServiceLocator.getInstance().getPreferences().edit().putString("chat_url", server.chatUrl()).commit();

        // The action_name extra selects which screen the container shows; setup takes the activity
        // through its lifecycle to resumed.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                        .putExtra("action_name", "CHAT")).setup().get();

        WebView page = activity.findViewById(R.id.webView);
        // Robolectric's shadow records the URL passed to the last load, so no page is actually
        // fetched.
        assertEquals(server.chatUrl(), Shadows.shadowOf(page).getLastLoadedUrl());
    }
}

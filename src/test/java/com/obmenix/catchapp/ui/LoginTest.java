package com.obmenix.catchapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.network.common.StatusCode;
import com.obmenix.catchapp.util.NetworkStatusInfo;
import com.obmenix.catchapp.ui.activity.MainActivity;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;

import standin.ApiServer;
import standin.SyncApi;

/** Sign-in from the form: the session, the data sync into Room, and the screen that follows. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final ApiServer server = new ApiServer();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestApp.start(server.start());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.networkAvailable();
        Thread.sleep(1500);
        TestApp.idleUntil(() -> NetworkStatusInfo.connected);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void signIn(String email, String password) {
        ((EditText) activity.findViewById(R.id.etEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.btnSignIn).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void signingInSyncsTheUsersDataAndOpensAddVehicle() throws Exception {
        JsonObject user = server.users.get("dealer@example.com");
        server.sync.files.put("overlay.png", new byte[]{1, 2, 3});
        // an overlay on the default profile's first target: its download holds the sync back
        SyncApi.array(user, "profiles").get(0).getAsJsonObject().getAsJsonArray("presets").get(0).getAsJsonObject()
                .getAsJsonArray("targets").get(0).getAsJsonObject().add("targetFile", new Gson().fromJson(
                        "{'id':'f1','fileInfo':{'id':'f1','path':'" + server.fileUrl("overlay.png") + "'}}", JsonObject.class));
        CountDownLatch slowNetwork = new CountDownLatch(1);
        server.sync.slowFiles = slowNetwork;

        signIn("dealer@example.com", "secret");

        TestApp.idleUntil(() -> activity.findViewById(R.id.btnKeyboard) != null);
        slowNetwork.countDown();
        assertEquals("main-exterior", TestApp.inBackground(() -> ServiceLocator.getInstance().getDataRepository()
                .getUserAndSettings("DEFAULT_PROFILE_ID").getDefaultPreset()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomNavigation).getVisibility());
    }

    @Test
    public void theFormRefusesMissingAndWrongCredentials() throws Exception {
        signIn("", "secret");
        assertNotNull(((EditText) activity.findViewById(R.id.etEmail)).getError());

        signIn("dealer@example.com", "wrong");
        TestApp.idleUntil(() -> activity.findViewById(R.id.login_notification).getVisibility() == View.VISIBLE);
        assertEquals(StatusCode.getMessage(StatusCode.ERROR_INVALID_PASSWORD),
                ((TextView) activity.findViewById(R.id.login_notification_text)).getText().toString());
        assertNotNull(activity.findViewById(R.id.btnSignIn));
    }
}

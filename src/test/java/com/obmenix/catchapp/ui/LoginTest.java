/*
 * Signs in through MainActivity's form against a fresh server and activity built in setUp. A good
 * sign-in must store the default preset main-exterior in Room, keep the preset live and reach the
 * screen holding btnKeyboard with the bottom bar shown. A sync that ends while the activity is
 * stopped must still reach that screen once it resumes. An empty email, a wrong password and an
 * account without a role must each be refused, shown as a field error, the notification text and
 * an alert title in turn.
 */
package com.obmenix.catchapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obmenix.catchapp.SignedIn;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.ApiServer;
import standin.SyncApi;

/** Sign-in from the form: the session, the data sync into Room, and the screen that follows. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final ApiServer server = new ApiServer();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server must be up before the app and activity are built, because TestApp.start
        // receives its start result.
        TestApp.start(server.start());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TestApp.networkAvailable();
        Thread.sleep(1500);
        // Waits until NetworkStatusInfo.connected is true, so each sign-in runs with a connection.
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
        // Runs only the click's posted main-looper work; results that depend on the server are
        // awaited by the tests themselves.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void signingInSyncsTheUsersDataAndOpensAddVehicle() throws Exception {
        // A user the server holds from the start.
        JsonObject user = server.users.get("dealer@example.com");
        server.sync.files.put("overlay.png", new byte[]{1, 2, 3});
        // an overlay on the default profile's first target, which the sync downloads
        SyncApi.array(user, "profiles").get(0).getAsJsonObject().getAsJsonArray("presets").get(0).getAsJsonObject()
                .getAsJsonArray("targets").get(0).getAsJsonObject().add("targetFile", new Gson().fromJson(
                        "{'id':'f1','fileInfo':{'id':'f1','path':'" + server.fileUrl("overlay.png") + "'}}", JsonObject.class));

        // The sign-in goes through after the overlay is attached, so the sync fetches the profile
        // with its target file.
        signIn("dealer@example.com", "secret");

        // btnKeyboard exists only once the screen after sign-in is showing.
        TestApp.idleUntil(() -> activity.findViewById(R.id.btnKeyboard) != null);
        // Room is read through TestApp.inBackground; DEFAULT_PROFILE_ID must hold main-exterior as
        // its default preset.
        assertEquals("main-exterior", TestApp.inBackground(() -> ServiceLocator.getInstance().getDataRepository()
                .getUserAndSettings("DEFAULT_PROFILE_ID").getDefaultPreset()));
        // the preset came with an update time and is live
        assertNull(TestApp.inBackground(() -> ServiceLocator.getInstance().getDatabase().presetDao()
                .getPresetById(user.get("id").getAsString(), "main-exterior", "DEFAULT_PROFILE_ID").getDeletedAt()));
        // The bottom navigation is visible on the screen that follows the sign-in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomNavigation).getVisibility());
    }

    /** A sync that is over before the screen sees its progress (the app was away meanwhile) opens add vehicle too. */
    @Test
    public void aSyncOverWhileTheAppIsAwayOpensAddVehicleOnReturn() throws Exception {
        signIn("dealer@example.com", "secret");
        TextView status = activity.findViewById(R.id.tvLoadingMessage);
        // Waits for the preparing-application message, so the sync has started before the activity
        // goes away.
        TestApp.idleUntil(() -> activity.getString(R.string.preparing_application).contentEquals(status.getText()));
        // The activity is paused and stopped while the sync goes on.
        controller.pause().stop();
        // Blocks until any work under the unique name syncAppData reaches a finished state:
        // succeeded, failed or cancelled.
        SignedIn.waitFor(() -> WorkManager.getInstance(activity).getWorkInfosForUniqueWork("syncAppData").get()
                .stream().anyMatch(info -> info.getState().isFinished()));
        // On return the screen must notice the finished sync without ever having seen its
        // progress.
        controller.start().resume();
        TestApp.idleUntil(() -> activity.findViewById(R.id.btnKeyboard) != null);
    }

    @Test
    public void theFormRefusesMissingAndWrongCredentials() throws Exception {
        // An empty email must set an error on the email field.
        signIn("", "secret");
        assertNotNull(((EditText) activity.findViewById(R.id.etEmail)).getError());

        signIn("dealer@example.com", "wrong");
        // A wrong password shows the notification with StatusCode's message for an invalid
        // password.
        TestApp.idleUntil(() -> activity.findViewById(R.id.login_notification).getVisibility() == View.VISIBLE);
        assertEquals(StatusCode.getMessage(StatusCode.ERROR_INVALID_PASSWORD),
                ((TextView) activity.findViewById(R.id.login_notification_text)).getText().toString());
        // The form stays up after the refusal.
        assertNotNull(activity.findViewById(R.id.btnSignIn));

        // an account the server sends without a role is not a supported type
        server.addUser("norole@example.com", "secret", "No Role", "premium").remove("role");
        signIn("norole@example.com", "secret");
        // Waits for an alert that is showing, then checks that its title names the unsupported
        // account type.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.unsupported_account_type), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }
}

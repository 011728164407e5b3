/*
 * Robolectric tests that launch MainActivity against a local ApiServer, which is started before
 * and shut down after each test. TestApp.start receives what server.start returns, so the server
 * has to be running before the app is set up. Each test builds the activity and then drives the
 * main looper. One test moves the ping port preference to a closed port and back to watch the
 * offline banner, and one delivers a new intent to the running activity. Another checks the
 * signed-out layout, and the last plays a flexible update through FakeAppUpdateManager, from
 * confirmation through the download notification to install.
 */
package com.obmenix.catchapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.ui.activity.MainActivity;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;

import standin.ApiServer;
import standin.host.PlayUpdate;

/** The app starts from MyApp and the launcher activity and shows the sign-in form. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so every test gets its own server.
     */
    private final ApiServer server = new ApiServer();

    @Before
    public void setUp() throws Exception {
        // The server starts first and its result is passed to TestApp.start, so the app is
        // configured against a server that is already running.
        TestApp.start(server.start());
    }

    @After
    public void tearDown() throws Exception {
        // @After runs even when the test fails, so the server is always shut down.
        server.shutdown();
    }

    @Test
    public void theOfflineBannerShowsWhileThePingTargetIsUnreachable() throws Exception {
        // Keeps the stored port, or 0 if none was set, so it can be put back at the end of the
        // test.
        int port = ServiceLocator.getInstance().getPreferences().getInt("ping_port", 0);
        // commit writes synchronously, so the activity built on the next line already reads the
        // closed port.
        ServiceLocator.getInstance().getPreferences().edit().putInt("ping_port", closedPort()).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = activity.findViewById(R.id.llNotConnected);

        // Signalling network availability makes the app check the ping target again. The banner
        // shows because connections to the closed port fail.
        TestApp.networkAvailable();
        TestApp.idleUntil(() -> banner.getVisibility() == View.VISIBLE);

        // With the original port restored and the network signalled again, the next check reaches
        // the target and the banner goes back to GONE.
        ServiceLocator.getInstance().getPreferences().edit().putInt("ping_port", port).commit();
        TestApp.networkAvailable();
        TestApp.idleUntil(() -> banner.getVisibility() == View.GONE);
    }

    @Test
    public void theAddVehicleDeepLinkOpensAddVehicle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        // newIntent delivers the action to the activity that is already running. Idling the main
        // looper lets the resulting navigation finish before the check.
        controller.newIntent(new Intent("OPEN_ADD_VEHICLE"));
        ShadowLooper.idleMainLooper();

        // The add-vehicle screen is recognised by its keyboard button being in the view hierarchy.
        assertNotNull(controller.get().findViewById(R.id.btnKeyboard));
    }

    /**
     * Binding to port 0 lets the system pick a free port. Try-with-resources closes the socket
     * before the port is returned, so nothing is listening on it afterwards.
     */
    private static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void aSignedOutUserSeesTheSignInForm() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        View signIn = activity.findViewById(R.id.btnSignIn);
        assertNotNull(signIn);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        // The bottom navigation stays hidden while nobody is signed in.
        assertEquals(View.GONE, activity.findViewById(R.id.bottomNavigation).getVisibility());
    }

    @Test
    public void aFlexibleUpdateShowsItsDownloadAndIsInstalledWhenTheUserAgrees() {
        // The test drives the fake returned by PlayUpdate for the application, and the checks
        // below depend on the app asking that same fake.
        FakeAppUpdateManager play = PlayUpdate.manager(RuntimeEnvironment.getApplication());
        // Offers version code 2 as a flexible update. Idling the looper after setup lets the app's
        // update check run and request the confirmation dialog.
        play.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(play.isConfirmationDialogVisible());

        play.userAcceptsUpdate();
        play.downloadStarts();
        // The notification shows bytes in thousands: 2_500_000 total and 1_000_000 downloaded
        // appear as a maximum of 2500 and a progress of 1000.
        play.setTotalBytesToDownload(2_500_000);
        play.setBytesDownloaded(1_000_000);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The download progress notification is posted under id 201.
        Notification progress = shadowOf(notifications).getNotification(201);
        assertEquals("Update | Downloading the update", progress.extras.getString(Notification.EXTRA_TITLE)
                + " | " + progress.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(2500, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals(1000, progress.extras.getInt(Notification.EXTRA_PROGRESS));

        play.downloadCompletes();
        ShadowLooper.idleMainLooper();
        // When the download completes, the progress notification is removed and an alert offers to
        // install.
        assertNull(shadowOf(notifications).getNotification(201));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update available | A new version has been downloaded. Install it now?",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText() + " | "
                        + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        // Confirming the alert starts the install, which the fake reports as its install splash
        // screen being visible.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(play.isInstallSplashScreenVisible());
    }
}

package com.obmenix.catchapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;

import standin.ApiServer;

/** The app starts from MyApp and the launcher activity and shows the sign-in form. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final ApiServer server = new ApiServer();

    @Before
    public void setUp() throws Exception {
        TestApp.start(server.start());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theOfflineBannerShowsWhileThePingTargetIsUnreachable() throws Exception {
        int port = ServiceLocator.getInstance().getPreferences().getInt("ping_port", 0);
        ServiceLocator.getInstance().getPreferences().edit().putInt("ping_port", closedPort()).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = activity.findViewById(R.id.llNotConnected);

        TestApp.networkAvailable();
        TestApp.idleUntil(() -> banner.getVisibility() == View.VISIBLE);

        ServiceLocator.getInstance().getPreferences().edit().putInt("ping_port", port).commit();
        TestApp.networkAvailable();
        TestApp.idleUntil(() -> banner.getVisibility() == View.GONE);
    }

    @Test
    public void theAddVehicleDeepLinkOpensAddVehicle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        controller.newIntent(new Intent("OPEN_ADD_VEHICLE"));
        ShadowLooper.idleMainLooper();

        assertNotNull(controller.get().findViewById(R.id.btnKeyboard));
    }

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
        assertEquals(View.GONE, activity.findViewById(R.id.bottomNavigation).getVisibility());
    }
}

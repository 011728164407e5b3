package com.obmenix.catchapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.ui.activity.MainActivity;
import com.obmenix.dekraopelapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
    public void aSignedOutUserSeesTheSignInForm() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        View signIn = activity.findViewById(R.id.btnSignIn);
        assertNotNull(signIn);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bottomNavigation).getVisibility());
    }
}

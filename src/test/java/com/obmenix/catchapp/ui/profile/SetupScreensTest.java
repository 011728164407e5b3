package com.obmenix.catchapp.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.obmenix.catchapp.SignedIn;
import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.network.model.Session;
import com.obmenix.catchapp.ui.activity.ContainerActivity;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

/** The set-up screens the profile opens, on the signed-in user's first profile ("used"). */
@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {
    private final ApiServer server = new ApiServer();
    private Session session;

    @Before
    public void setUp() throws Exception {
        TestApp.start(server.start());
        SignedIn.initWorkManager();
        session = SignedIn.as("dealer@example.com", "secret");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    static ContainerActivity open(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("action_name", action).putExtra("profileId", "used");
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The row of the list whose text view (id) shows the text, once the list shows it. */
    static View row(RecyclerView list, int id, String text) throws Exception {
        View[] found = new View[1];
        SignedIn.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView view = list.getChildAt(i).findViewById(id);
                if (view != null && view.getText().toString().equals(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void theCreditsFollowTheFeaturesAndTheChoiceIsSaved() throws Exception {
        ContainerActivity activity = open("PROCESSING_FEATURES");
        SignedIn.waitFor(() -> "Required credits: 2.5".equals(text(activity, R.id.tvRequiredCredits)));

        row(activity.findViewById(R.id.recycler), R.id.swFeature, "Reflective floor").findViewById(R.id.swFeature).performClick();

        SignedIn.waitFor(() -> "Required credits: 3".equals(text(activity, R.id.tvRequiredCredits)));
        SignedIn.waitFor(() -> ProfilePageTest.serverSettings(session, 0).getFeatures().contains("reflectiveFloor"));
    }

    @Test
    public void backgroundChoicesAreSavedAndReloaded() throws Exception {
        ContainerActivity activity = open("BACKGROUND_SETUP");
        MaterialButtonToggleGroup types = activity.findViewById(R.id.mbtgBackgroundTypes);
        SignedIn.waitFor(() -> types.getCheckedButtonId() == R.id.mbPhotoBox);

        activity.findViewById(R.id.mbBasic).performClick();
        SignedIn.waitFor(() -> !activity.findViewById(R.id.mbSave).isEnabled());
        row(activity.findViewById(R.id.recycler), R.id.tvName, "Studio").performClick();
        SignedIn.waitFor(() -> activity.findViewById(R.id.mbSave).isEnabled());
        activity.findViewById(R.id.mbSave).performClick();

        SignedIn.waitFor(() -> "bg-studio".equals(ProfilePageTest.serverSettings(session, 0).getDefaultBackground()));
        assertEquals("flat", ProfilePageTest.serverSettings(session, 0).getBackgroundType());
        SignedIn.waitFor(() -> types.getCheckedButtonId() == R.id.mbBasic);
        assertEquals("bg-studio", TestApp.inBackground(() ->
                ServiceLocator.getInstance().getDataRepository().getUserAndSettings("used").getDefaultBackground()));
    }
}

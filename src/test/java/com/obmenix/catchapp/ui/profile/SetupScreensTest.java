/*
 * Opens ContainerActivity on one set-up screen at a time, chosen by the action_name extra for
 * profile "used", and checks each choice on the ApiServer and in the local database. setUp starts
 * the server, passes what server.start() returns to TestApp.start, starts WorkManager and signs
 * in, in that order. The session's id is later used to read the profiles and presets back. The
 * lists fill after server calls, so row() and SignedIn.waitFor poll the UI until the expected
 * state shows. The collage and frame tests first pick the preset row, then walk the nested
 * fragment managers to the set-up fragment and its target picker.
 */
package com.obmenix.catchapp.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.obmenix.catchapp.SignedIn;
import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.network.model.Session;
import com.obmenix.catchapp.network.model.preset.Preset;
import com.obmenix.catchapp.network.model.preset.Target;
import com.obmenix.catchapp.ui.activity.ContainerActivity;
import com.obmenix.catchapp.ui.fragment.SetupCollageFragment;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import standin.ApiServer;

/**
 * The set-up screens the profile opens, on the signed-in user's profile "used": features,
 * backgrounds, and the collage and frame of its preset "Exterior".
 */
@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {
    private final ApiServer server = new ApiServer();
    private Session session;
    private ActivityController<ContainerActivity> screen;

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

    /**
     * action_name selects the screen under test, and profileId is "used" for every test.
     */
    private ContainerActivity open(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("action_name", action).putExtra("profileId", "used");
        screen = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        return screen.get();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null while the view is absent, so a waitFor on it keeps polling.
        return view == null ? null : view.getText().toString();
    }

    /** The row of the list whose text view (id) shows the text, once the list shows it. */
    static View row(RecyclerView list, int id, String text) throws Exception {
        // A one-element array because the lambda cannot assign a local. Only children currently
        // laid out are searched, and with several matches the last one wins.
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
        // 2.5 credits before any change.
        SignedIn.waitFor(() -> "Required credits: 2.5".equals(text(activity, R.id.tvRequiredCredits)));

        row(activity.findViewById(R.id.recycler), R.id.swFeature, "Reflective floor").findViewById(R.id.swFeature).performClick();

        // Turning on Reflective floor raises the total from 2.5 to 3, so that feature adds 0.5.
        SignedIn.waitFor(() -> "Required credits: 3".equals(text(activity, R.id.tvRequiredCredits)));
        // The choice reaches the server as the key reflectiveFloor.
        SignedIn.waitFor(() -> ProfilePageTest.serverSettings(session, 1).getFeatures().contains("reflectiveFloor"));
    }

    @Test
    public void backgroundChoicesAreSavedAndReloaded() throws Exception {
        ContainerActivity activity = open("BACKGROUND_SETUP");
        MaterialButtonToggleGroup types = activity.findViewById(R.id.mbtgBackgroundTypes);
        // The saved background type loads as Photo box.
        SignedIn.waitFor(() -> types.getCheckedButtonId() == R.id.mbPhotoBox);
        // A blur crop has no background type; back on a full crop the loaded type returns.
        activity.findViewById(R.id.mbBlurCrop).performClick();
        SignedIn.waitFor(() -> types.getCheckedButtonId() == View.NO_ID);
        activity.findViewById(R.id.mbFullCrop).performClick();
        SignedIn.waitFor(() -> types.getCheckedButtonId() == R.id.mbPhotoBox);

        // Switching to Basic disables Save until a background row is picked.
        activity.findViewById(R.id.mbBasic).performClick();
        SignedIn.waitFor(() -> !activity.findViewById(R.id.mbSave).isEnabled());
        row(activity.findViewById(R.id.recycler), R.id.tvName, "Studio").performClick();
        SignedIn.waitFor(() -> activity.findViewById(R.id.mbSave).isEnabled());
        activity.findViewById(R.id.mbSave).performClick();

        // Saving sends background bg-studio, type flat and crop full; once reloaded, the UI shows
        // Basic again and the local repository holds the same background.
        SignedIn.waitFor(() -> "bg-studio".equals(ProfilePageTest.serverSettings(session, 1).getDefaultBackground()));
        assertEquals("flat", ProfilePageTest.serverSettings(session, 1).getBackgroundType());
        assertEquals("full", ProfilePageTest.serverSettings(session, 1).getDefaultCropType());
        SignedIn.waitFor(() -> types.getCheckedButtonId() == R.id.mbBasic);
        assertEquals("bg-studio", TestApp.inBackground(() ->
                ServiceLocator.getInstance().getDataRepository().getUserAndSettings("used").getDefaultBackground()));
    }

    private Preset serverPreset() throws Exception {
        // Runs the API call through TestApp.inBackground and takes the first preset of the profile
        // at index 1.
        return TestApp.inBackground(() -> ServiceLocator.getInstance().getApiService().getProfiles(session.getId())
                .execute().body().get(1).getPresets().get(0));
    }

    private ContainerActivity openPreset(String action) throws Exception {
        ContainerActivity activity = open(action);
        // The preset row's text is the preset name, a newline and "-".
        row(activity.findViewById(R.id.recycler), R.id.tvName, "Exterior\n-").performClick();
        return activity;
    }

    @Test
    public void aCollageIsSavedWithTargetsAndOnlyWithItsRequiredTexts() throws Exception {
        ContainerActivity activity = openPreset("PRESET_COLLAGES");
        RecyclerView positions = duoPositions(activity);
        // The set-up fragment is the nav host's primary navigation fragment, and the target picker
        // is added to its child manager.
        Fragment setup = activity.getSupportFragmentManager().findFragmentById(R.id.setup_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // For i = 0 and 1, position i gets target row i of three, so the saved map is left→1 and
        // right→2.
        for (int i = 0; i < 2; i++) {
            positions.getChildAt(i).performClick();
            SignedIn.waitFor(() -> setup.getChildFragmentManager().findFragmentByTag(SetupCollageFragment.class.getName()) != null);
            DialogFragment targets = (DialogFragment) setup.getChildFragmentManager().findFragmentByTag(SetupCollageFragment.class.getName());
            RecyclerView list = targets.requireView().findViewById(R.id.recycler);
            int target = i;
            SignedIn.waitFor(() -> list.getChildCount() == 3);
            list.getChildAt(target).performClick();
            // The picker must be gone before the next position is clicked.
            SignedIn.waitFor(() -> setup.getChildFragmentManager().findFragmentByTag(SetupCollageFragment.class.getName()) == null);
        }

        activity.findViewById(R.id.btnSave).performClick();
        // The first save shows a snackbar about the empty required title and sends nothing, as the
        // null collage confirms.
        SignedIn.waitFor(() -> activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("A required field can't be empty: title", ((TextView) activity.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertNull(serverPreset().getCollage());

        RecyclerView texts = activity.findViewById(R.id.recyclerTexts);
        ((EditText) texts.getChildAt(0).findViewById(R.id.etText)).setText("Spring sale");
        activity.findViewById(R.id.btnSave).performClick();
        SignedIn.waitFor(() -> serverPreset().getCollage() != null);
        assertEquals("col-duo", serverPreset().getCollage().getId());
        assertEquals("Spring sale", serverPreset().getCollage().getCollagePreset().getTexts().get("title"));
        assertEquals(Map.of("left", 1, "right", 2), serverPreset().getCollage().getCollagePreset().getPositions());
        // The local preset row used-exterior carries the collage id as well.
        assertEquals("col-duo", TestApp.inBackground(() -> ServiceLocator.getInstance().getDatabase().presetDao()
                .getPresetById(session.getId(), "used-exterior", "used").getCollageId()));
    }

    @Test
    public void aTargetPickerOpenWhenTheScreenIsRecreatedCloses() throws Exception {
        duoPositions(openPreset("PRESET_COLLAGES")).getChildAt(0).performClick();
        SignedIn.waitFor(() -> targetPicker() != null);
        // After recreate the picker is looked up from the new activity and must be gone.
        screen.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(targetPicker());
    }

    /** The positions of the collage "Duo", chosen on the preset's collage set-up. */
    private static RecyclerView duoPositions(ContainerActivity activity) throws Exception {
        SignedIn.waitFor(() -> activity.findViewById(R.id.recyclerCollages) != null);
        row(activity.findViewById(R.id.recyclerCollages), R.id.tvName, "Duo").performClick();
        RecyclerView positions = activity.findViewById(R.id.recyclerPosition);
        SignedIn.waitFor(() -> positions.getChildCount() == 2);
        return positions;
    }

    /** The collage set-up's target picker, if one is open. */
    private Fragment targetPicker() {
        // Each call walks from screen.get(), so after recreate() it reads the new activity.
        return screen.get().getSupportFragmentManager().findFragmentById(R.id.setup_nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().findFragmentByTag(SetupCollageFragment.class.getName());
    }

    @Test
    public void aFrameIsChosenForThePresetAndItsTargetsOneByOneOrAll() throws Exception {
        ContainerActivity activity = openPreset("PRESET_FRAMES");
        SignedIn.waitFor(() -> activity.findViewById(R.id.recyclerFrames) != null);
        RecyclerView frames = activity.findViewById(R.id.recyclerFrames);
        // Picking Classic saves it on the server as fr-classic.
        row(frames, R.id.tvFrameName, "Classic").performClick();
        SignedIn.waitFor(() -> serverPreset().getFrame() != null);
        assertEquals("fr-classic", serverPreset().getFrame().getId());

        row(activity.findViewById(R.id.recyclerTargets), R.id.tvName, "1. front").performClick();
        // Tapping "1. front" sets useFrame on the first target, and its row then uses
        // red_round_rectangle as its background.
        SignedIn.waitFor(() -> serverPreset().getTargets().get(0).isUseFrame());
        SignedIn.waitFor(() -> shadowOf(row(activity.findViewById(R.id.recyclerTargets), R.id.tvName, "1. front")
                .getBackground()).getCreatedFromResId() == R.drawable.red_round_rectangle);
        assertEquals(1, serverPreset().getTargets().stream().filter(Target::isUseFrame).count());
        // Select all sets useFrame on every target.
        activity.findViewById(R.id.scSelectAll).performClick();
        SignedIn.waitFor(() -> serverPreset().getTargets().stream().allMatch(Target::isUseFrame));

        // NO FRAME clears the frame and every target's useFrame, on the server and in the local
        // preset row.
        row(frames, R.id.tvFrameName, "NO FRAME").performClick();
        SignedIn.waitFor(() -> serverPreset().getFrame() == null && serverPreset().getTargets().stream().noneMatch(Target::isUseFrame));
        SignedIn.waitFor(() -> TestApp.inBackground(() -> ServiceLocator.getInstance().getDatabase().presetDao()
                .getPresetById(session.getId(), "used-exterior", "used").getFrameId()) == null);
    }
}

package com.obmenix.catchapp.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.ApiServer;

/** A preset's collage and frame, chosen from the profile's presets ("Exterior" of "used"). */
@RunWith(RobolectricTestRunner.class)
public class PresetSetupTest {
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

    private Preset serverPreset() throws Exception {
        return TestApp.inBackground(() -> ServiceLocator.getInstance().getApiService().getProfiles(session.getId())
                .execute().body().get(0).getPresets().get(0));
    }

    private static ContainerActivity openPreset(String action) throws Exception {
        ContainerActivity activity = SetupScreensTest.open(action);
        SetupScreensTest.row(activity.findViewById(R.id.recycler), R.id.tvName, "Exterior\n-").performClick();
        return activity;
    }

    @Test
    public void aCollageIsSavedWithTargetsAndOnlyWithItsRequiredTexts() throws Exception {
        ContainerActivity activity = openPreset("PRESET_COLLAGES");
        SignedIn.waitFor(() -> activity.findViewById(R.id.recyclerCollages) != null);
        SetupScreensTest.row(activity.findViewById(R.id.recyclerCollages), R.id.tvName, "Duo").performClick();
        RecyclerView positions = activity.findViewById(R.id.recyclerPosition);
        SignedIn.waitFor(() -> positions.getChildCount() == 2);
        Fragment setup = activity.getSupportFragmentManager().findFragmentById(R.id.setup_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        for (int i = 0; i < 2; i++) {
            positions.getChildAt(i).performClick();
            SignedIn.waitFor(() -> setup.getChildFragmentManager().findFragmentByTag(SetupCollageFragment.class.getName()) != null);
            DialogFragment targets = (DialogFragment) setup.getChildFragmentManager().findFragmentByTag(SetupCollageFragment.class.getName());
            RecyclerView list = targets.requireView().findViewById(R.id.recycler);
            int target = i;
            SignedIn.waitFor(() -> list.getChildCount() == 3);
            list.getChildAt(target).performClick();
            SignedIn.waitFor(() -> setup.getChildFragmentManager().findFragmentByTag(SetupCollageFragment.class.getName()) == null);
        }

        activity.findViewById(R.id.btnSave).performClick();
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
        assertEquals("col-duo", TestApp.inBackground(() -> ServiceLocator.getInstance().getDatabase().presetDao()
                .getPresetById(session.getId(), "used-exterior", "used").getCollageId()));
    }

    @Test
    public void aFrameIsChosenForThePresetAndItsTargetsOneByOneOrAll() throws Exception {
        ContainerActivity activity = openPreset("PRESET_FRAMES");
        SignedIn.waitFor(() -> activity.findViewById(R.id.recyclerFrames) != null);
        RecyclerView frames = activity.findViewById(R.id.recyclerFrames);
        SetupScreensTest.row(frames, R.id.tvFrameName, "Classic").performClick();
        SignedIn.waitFor(() -> serverPreset().getFrame() != null);
        assertEquals("fr-classic", serverPreset().getFrame().getId());

        SetupScreensTest.row(activity.findViewById(R.id.recyclerTargets), R.id.tvName, "1. front").performClick();
        SignedIn.waitFor(() -> serverPreset().getTargets().get(0).isUseFrame());
        assertEquals(1, serverPreset().getTargets().stream().filter(Target::isUseFrame).count());
        activity.findViewById(R.id.scSelectAll).performClick();
        SignedIn.waitFor(() -> serverPreset().getTargets().stream().allMatch(Target::isUseFrame));

        SetupScreensTest.row(frames, R.id.tvFrameName, "NO FRAME").performClick();
        SignedIn.waitFor(() -> serverPreset().getFrame() == null && serverPreset().getTargets().stream().noneMatch(Target::isUseFrame));
        assertNull(TestApp.inBackground(() -> ServiceLocator.getInstance().getDatabase().presetDao()
                .getPresetById(session.getId(), "used-exterior", "used").getFrameId()));
    }
}

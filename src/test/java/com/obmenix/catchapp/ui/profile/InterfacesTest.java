/*
 * Exercises the DMS and importer setup screens of ContainerActivity for the "used" profile of a
 * signed-in dealer. Each UI action is checked against that profile's JSON on the server and
 * against Room. A DMS is connected through its login dialog, given a location, has auto upload
 * switched, is synced by running DmsSyncWorker on the queued input, and is then disconnected. An
 * importer is refused with an empty password, then connected, switched to auto import and
 * disconnected. The helpers find fragments and dialogs once their views exist, fill connect
 * dialogs by field label through SetupScreensTest.row, and wait for the latest AlertDialog.
 */
package com.obmenix.catchapp.ui.profile;

import static com.obmenix.catchapp.ui.profile.SetupScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obmenix.catchapp.SignedIn;
import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.db.entity.DmsEntity;
import com.obmenix.catchapp.ui.activity.ContainerActivity;
import com.obmenix.catchapp.worker.DmsSyncWorker;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.DmsLoginDialogFragment;
import com.synevik.library.ImporterLoginDialog;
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

import java.util.List;

import standin.ApiServer;

/** The interfaces (DMS) and importers of the signed-in user's profile "used". */
@RunWith(RobolectricTestRunner.class)
public class InterfacesTest {
    private final ApiServer server = new ApiServer();
    /**
     * Set in setUp from the signed-in session; the DAO queries are keyed by this id together with
     * the profile "used".
     */
    private String userId;

    @Before
    public void setUp() throws Exception {
        TestApp.start(server.start());
        // WorkManager is initialised before sign-in, so work that the screens enqueue can be
        // queried and run by the tests.
        SignedIn.initWorkManager();
        userId = SignedIn.as("dealer@example.com", "secret").getId();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The extras choose which setup screen to open and for which profile; setup() drives the
     * activity through to resumed.
     */
    private static ActivityController<ContainerActivity> open(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("action_name", action).putExtra("profileId", "used");
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup();
    }

    /** The connections of that kind the server holds for the profile. */
    private JsonArray onServer(String kind) {
        JsonArray profiles = server.users.get("dealer@example.com").getAsJsonArray("profiles");
        // Index 1 is taken as the "used" profile, the one the screens are opened for.
        JsonObject used = profiles.get(1).getAsJsonObject();
        // A profile without that key yields an empty array, so the size checks read 0 instead of
        // failing on null.
        return used.has(kind) ? used.getAsJsonArray(kind) : new JsonArray();
    }

    /** The child of the parent of that type (or dialog under that tag) once its view exists. */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type, String tag) throws Exception {
        // A one-element array lets the lambda hand its match back out.
        Object[] found = new Object[1];
        SignedIn.waitFor(() -> {
            for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
                // A fragment matches only when it has the type, has a created view and, if a tag
                // is given, carries that tag. A DialogFragment matches only once its dialog is
                // showing. When several match, the last in list order wins.
                if (type.isInstance(fragment) && fragment.getView() != null && (tag == null || tag.equals(fragment.getTag()))
                        && (!(fragment instanceof DialogFragment) || ((DialogFragment) fragment).getDialog().isShowing())) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** Types the values into the connect dialog's fields of those labels and connects. */
    private static void fillIn(DialogFragment dialog, String... labelsAndValues) throws Exception {
        RecyclerView fields = dialog.requireView().findViewById(R.id.recycler);
        // The arguments come in label/value pairs, so i steps by 2: ("User name", "dealer",
        // "Password", "secret") fills two rows. An odd count would read past the end of the array.
        for (int i = 0; i < labelsAndValues.length; i += 2) {
            ((EditText) row(fields, R.id.tvLabel, labelsAndValues[i]).findViewById(R.id.etValue)).setText(labelsAndValues[i + 1]);
        }
        // Connect is pressed only after every field has been filled.
        dialog.requireView().findViewById(R.id.mbConnect).performClick();
    }

    private static AlertDialog alert() throws Exception {
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static Fragment screen(ContainerActivity activity) {
        // Screens are looked up as the setup nav host's current destination, since navigation
        // replaces the fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.setup_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aDmsIsConnectedItsLocationAndAutoUploadAreSyncedAndItIsDisconnected() throws Exception {
        // The controller is kept so that the activity's lifecycle can be paused, stopped and
        // restarted later.
        ActivityController<ContainerActivity> controller = open("DMS_SETUP");
        ContainerActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("Connected", tabs.getTabAt(0).getText());
        assertEquals("Available", tabs.getTabAt(1).getText());
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The Available page is the library's ConnectedDmsFragment; the connected list below is
        // the app's class of the same simple name.
        Fragment available = child(screen(activity), com.synevik.library.ConnectedDmsFragment.class, null);
        row(available.requireView().findViewById(R.id.recycler), R.id.tvName, "Autoline").findViewById(R.id.mbConnect).performClick();
        fillIn(child(available, DmsLoginDialogFragment.class, DmsLoginDialogFragment.TAG), "User name", "dealer", "Password", "secret");

        // Autoline has locations: once connected, its page asks for one.
        AlertDialog locations = alert();
        // Picks position 1 in the location list; the later server check expects that choice to be
        // Munich with locationId 12.
        locations.getListView().performItemClick(null, 1, 1);
        RecyclerView connected = child(screen(activity), com.obmenix.catchapp.ui.fragment.ConnectedDmsFragment.class, null)
                .requireView().findViewById(R.id.recycler);
        // Switching auto upload writes to Room at once, while the server still reads false. This
        // shows the change is held back for the sync.
        row(connected, R.id.tvLocation, "Munich").findViewById(R.id.swAutoUpload).performClick();
        SignedIn.waitFor(() -> TestApp.inBackground(() -> ServiceLocator.getInstance().getDatabase().dmsDao()
                .getDmsList(userId, "used")).get(0).isAutoUpload());
        assertEquals(1, onServer("dms").size());
        assertEquals(false, onServer("dms").get(0).getAsJsonObject().get("autoUpload").getAsBoolean());

        // Leaving the screen queues the sync of what changed; the worker sends it.
        controller.pause().stop();
        List<WorkInfo> work = WorkManager.getInstance(activity).getWorkInfosByTag(DmsSyncWorker.class.getName()).get();
        assertEquals(1, work.size());
        // Runs the worker directly on the input stored in that work's spec, then checks the server
        // now has auto upload on and the chosen location in settings.
        assertEquals(ListenableWorker.Result.success(), SignedIn.run(DmsSyncWorker.class, WorkManagerImpl.getInstance(activity)
                .getWorkDatabase().workSpecDao().getWorkSpec(work.get(0).getId().toString()).input, 0));
        JsonObject dms = onServer("dms").get(0).getAsJsonObject();
        assertTrue(dms.get("autoUpload").getAsBoolean());
        assertEquals("{\"locationId\":12,\"locationName\":\"Munich\"}", dms.get("settings").toString());

        // Brings the screen back to the foreground, reusing the connected list captured earlier.
        controller.restart().resume();
        row(connected, R.id.tvName, "Autoline").findViewById(R.id.mbDisconnect).performClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the disconnect to reach both the server and Room before it checks the
        // empty-state text.
        SignedIn.waitFor(() -> onServer("dms").size() == 0);
        SignedIn.waitFor(() -> TestApp.inBackground(() -> ServiceLocator.getInstance().getDatabase().dmsDao()
                .getDmsList(userId, "used")).isEmpty());
        // The empty-state view is a sibling of the list inside the list's parent.
        TextView none = ((View) connected.getParent()).findViewById(R.id.tvNoItems);
        SignedIn.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("You are not connected to any interface.", none.getText().toString());
    }

    @Test
    public void anImporterConnectsOnlyWithEveryFieldThenSwitchesAutoImportAndDisconnects() throws Exception {
        ContainerActivity activity = open("IMPORTER_SETUP").get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        row(list, R.id.tvImporterName, "Stock photos").findViewById(R.id.mbConnect).performClick();
        // An empty password makes the connect fail with "Invalid credentials.", and nothing is
        // stored on the server.
        fillIn(child(screen(activity), ImporterLoginDialog.class, ImporterLoginDialog.TAG), "User name", "dealer", "Password", "");
        AlertDialog refused = alert();
        assertEquals("Invalid credentials.", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, onServer("importers").size());

        row(list, R.id.tvImporterName, "Stock photos").findViewById(R.id.mbConnect).performClick();
        fillIn(child(screen(activity), ImporterLoginDialog.class, ImporterLoginDialog.TAG), "User name", "dealer", "Password", "secret");
        // Finding the row by its "Off" status shows that a freshly connected importer starts with
        // auto import off.
        row(list, R.id.tvAutoImportStatus, "Off").findViewById(R.id.swAutoImport).performClick();
        SignedIn.waitFor(() -> onServer("importers").size() == 1
                && onServer("importers").get(0).getAsJsonObject().get("autoImport").getAsBoolean());
        // The stored settings keep only the user name; the password is not part of the settings
        // JSON.
        assertEquals("{\"username\":\"dealer\"}", onServer("importers").get(0).getAsJsonObject().get("settings").toString());

        // The same row is now found by its "On" status, which confirms the switch took effect in
        // the UI.
        row(list, R.id.tvAutoImportStatus, "On").findViewById(R.id.mbDisconnect).performClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.waitFor(() -> onServer("importers").size() == 0);
        // After disconnecting, the repository must return null for the importer id
        // "importer-stock".
        SignedIn.waitFor(() -> TestApp.inBackground(() -> ServiceLocator.getInstance().createImporterRepository()
                .getImporter("importer-stock")) == null);
        row(list, R.id.tvNoItems, "No items to show");
    }
}

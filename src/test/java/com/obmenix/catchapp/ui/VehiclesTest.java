/*
 * Tests the vehicles tab of a dealer who signs in during setUp. The server holds three vehicles,
 * and one profile has a DMS. Each test drives MainActivity's views directly and waits on what the
 * list shows, what Room holds (read off the main thread) and what the server stores. The tests
 * cover search, delete with its confirmation, VIN edits that succeed or fail, refreshes that drop
 * deleted vehicles or bring in DMS vehicles, processing, card taps, selection mode and the bottom
 * bar. Helpers locate the current VehiclesFragment, its dialogs and the bound rows by VIN.
 */
package com.obmenix.catchapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.db.CatchPhotoDatabase;
import com.obmenix.catchapp.db.relation.VehicleUncompleted;
import com.obmenix.catchapp.ui.activity.MainActivity;
import com.obmenix.catchapp.ui.fragment.VehiclesFragment;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.ConfirmationDialogFragment;
import com.synevik.library.UncompletedVehiclesDialogFragment;
import com.synevik.library.AppPermissions;
import com.synevik.library.DmsNewVehiclesDialogFragment;
import com.synevik.library.ServiceLocator;
import com.synevik.library.VehicleListViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.ApiServer;
import standin.SyncApi;

/**
 * The vehicles tab of a signed-in dealer with three vehicles on the server and a DMS: the list from
 * Room (the server's pages loaded into it), search, delete, VIN edit, the refresh's sync (vehicles
 * deleted on the server, vehicles waiting in the DMS), processing, the card's taps, selection mode
 * and the bottom bar's tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1200dp")
public class VehiclesTest {
    /**
     * The first two VINs share "JZXW", which the search test relies on. Sorted, the third VIN
     * (starting "TMB") comes before the other two (starting "WVW").
     */
    private static final List<String> VINS = Arrays.asList("WVWZZZ1JZXW000001", "WVWZZZ1JZXW000002", "TMBJJ7NE5F0000003");

    /**
     * Built per test instance, so every test starts from the same freshly seeded server.
     */
    private final ApiServer server = new ApiServer();
    /**
     * A user the server holds from the start; it is read before setUp and owns the three vehicles.
     */
    private final JsonObject user = server.users.get("dealer@example.com");
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Added on the server before it starts, all three under the preset id used-exterior.
        VINS.forEach(vin -> server.pipeline.addVehicle(user, vin, "used-exterior"));
        // A DMS connection with sync support attached to the user's second profile, the one at
        // index 1.
        JsonObject dms = new Gson().fromJson("{'dmsId':'dms-1','profileId':'used','dms':{'name':'Dealer DMS','supports':['sync']}}",
                JsonObject.class);
        dms.add("userId", user.get("id"));
        JsonArray connected = new JsonArray();
        connected.add(dms);
        SyncApi.array(user, "profiles").get(1).getAsJsonObject().add("dms", connected);
        TestApp.start(server.start());
        // setup() takes the activity through create, start and resume before the form is filled.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The offline banner's check has not run yet, so the sign-in opens the home screen at once
        // (the data sync goes on in the background).
        ((EditText) activity.findViewById(R.id.etEmail)).setText("dealer@example.com");
        ((EditText) activity.findViewById(R.id.etPassword)).setText("secret");
        activity.findViewById(R.id.btnSignIn).performClick();
        TestApp.idleUntil(() -> activity.findViewById(R.id.btnKeyboard) != null);
        // Tapping the vehicles item opens the list, which must then show all three VINs.
        activity.findViewById(R.id.vehicleFragment).performClick();
        TestApp.idleUntil(() -> shownVins().size() == 3);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theListShowsTheVehiclesAndSearchKeepsThoseWithThePartOfTheVin() throws Exception {
        // Compared sorted, because the list's own order is not what this test checks.
        assertEquals(VINS.stream().sorted().toList(), shownVins().stream().sorted().toList());

        ((EditText) activity.findViewById(R.id.etSearch)).setText("jzxw");
        // After 900 ms of main-looper time the list must still show all three, so the filter is
        // not applied at once.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(3, shownVins().size());
        TestApp.idleUntil(() -> shownVins().size() == 2);
        // Sorted, the two kept VINs equal the first two entries of VINS.
        assertEquals(VINS.subList(0, 2), shownVins().stream().sorted().toList());
    }

    @Test
    public void deletingAfterTheConfirmationRemovesTheVehiclesHereOnTheServerAndTheirPhotos() throws Exception {
        // One photo folder per vehicle, at the pictures directory / user id / vehicle id, each
        // holding a file.
        List<File> folders = new ArrayList<>();
        for (String vin : VINS) {
            File folder = new File(ServiceLocator.getInstance().getPicturesDirectory(), user.get("id").getAsString() + "/" + id(vin));
            folder.mkdirs();
            Files.write(new File(folder, "front.jpg").toPath(), new byte[]{1});
            folders.add(folder);
        }
        // The first vehicle is selected by a long press and the second is ticked, so two are
        // marked for deletion.
        select(VINS.get(0));
        row(VINS.get(1)).findViewById(R.id.mcbDelete).performClick();
        activity.findViewById(R.id.ibDelete).performClick();
        // Answering No must leave all three vehicles both on screen and on the server.
        confirmation().getView().findViewById(R.id.ibNo).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, shownVins().size());
        assertEquals(3, SyncApi.array(user, "vehicles").size());

        // The kept vehicle's id is read while its row is still in Room.
        String kept = id(VINS.get(2));
        activity.findViewById(R.id.ibDelete).performClick();
        // Answering Yes deletes both selected vehicles.
        confirmation().getView().findViewById(R.id.ibYes).performClick();
        TestApp.idleUntil(() -> shownVins().size() == 1);
        assertEquals(List.of(VINS.get(2)), shownVins());
        assertEquals(1, SyncApi.array(user, "vehicles").size());
        // Room must now hold only the kept vehicle, with its id unchanged.
        assertEquals(kept, room(() -> ServiceLocator.getInstance().getDatabase().vehicleDao().getVehicles().get(0).getId()));
        // In VINS order, the first two vehicles' folders are gone and the third's remains.
        assertEquals(Arrays.asList(false, false, true), folders.stream().map(File::exists).toList());
        // The search bar is back, so the deletion also ended selection mode.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutSearch).getVisibility());
    }

    @Test
    public void editingTheVinChangesItHereAndOnTheServer() throws Exception {
        // The id is read before the edit, because the lookup goes by the current VIN.
        String edited = id(VINS.get(2));
        // Given in lower case; the list and the server must both show it in upper case.
        editVin(VINS.get(2), "tmbjj7ne5f0000009");

        TestApp.idleUntil(() -> shownVins().contains("TMBJJ7NE5F0000009"));
        assertEquals("TMBJJ7NE5F0000009", server.vehicles.vehicle(user, edited)
                .getAsJsonObject("vehicleInfo").get("vin").getAsString());
    }

    @Test
    public void aVinTheServerDoesNotTakeStaysAsItWas() throws Exception {
        // Every request now fails, so the save cannot reach the server.
        server.setDown(true);
        editVin(VINS.get(2), "TMBJJ7NE5F0000009");

        // Waits for a snackbar, then checks that its text is the update error.
        TestApp.idleUntil(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(activity.getString(R.string.error_updating_vehicles_and_images),
                ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // All three original VINs are still listed.
        assertEquals(VINS.stream().sorted().toList(), shownVins().stream().sorted().toList());
    }

    /** Selects the vehicle, opens the VIN editor from the bar and saves the new VIN. */
    private void editVin(String vin, String newVin) throws InterruptedException {
        // The edit button must show first, so exactly one vehicle is selected.
        select(vin);
        TestApp.idleUntil(() -> activity.findViewById(R.id.ibEdit).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.ibEdit).performClick();
        // The VIN editor is the latest dialog to have been shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etTitle)).setText(newVin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theRefreshDropsTheVehiclesDeletedOnTheServer() throws Exception {
        // The second vehicle is deleted on the server only; Room still holds it.
        JsonArray ids = new JsonArray();
        ids.add(id(VINS.get(1)));
        server.vehicles.deleteVehicles(user, ids);

        // Calls the fragment's refresh handler directly, the same way a pull gesture would.
        fragment().onRefresh();
        TestApp.idleUntil(() -> shownVins().size() == 2);
        // Sorted, the two remaining VINs are [TMBJJ7NE5F0000003, WVWZZZ1JZXW000001], which is
        // VINS.get(2) then VINS.get(0).
        assertEquals(Arrays.asList(VINS.get(2), VINS.get(0)), shownVins().stream().sorted().toList());
    }

    @Test
    public void processingFirstListsTheVehiclesMissingPicturesAndOpensTheOneTapped() throws Exception {
        String vehicleId = id(VINS.get(1));
        // Waits until Room reports 3 pictures missing for the vehicle.
        TestApp.idleUntil(() -> missingPictures(vehicleId) == 3);
        select(VINS.get(1));
        activity.findViewById(R.id.ibProcessing).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits until the dialog listing the incomplete vehicles is added under its tag.
        TestApp.idleUntil(() -> fragment().getChildFragmentManager().findFragmentByTag(UncompletedVehiclesDialogFragment.TAG) != null);
        RecyclerView missing = fragment().getChildFragmentManager().findFragmentByTag(UncompletedVehiclesDialogFragment.TAG).getView().findViewById(R.id.recycler);
        // Runs the main looper, so the list binds its rows before they are read.
        ShadowLooper.idleMainLooper();
        // The row shows the VIN followed by its missing count.
        assertEquals(VINS.get(1) + ": 3 pictures missing", ((TextView) missing.getChildAt(0)).getText().toString());
        // Tapping the row must start CameraActivity for that vehicle.
        missing.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent camera = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.obmenix.catchapp.ui.activity.camera.CameraActivity", camera.getComponent().getClassName());
        assertEquals(vehicleId, camera.getStringExtra("vehicleId"));
    }

    @Test
    public void aCardOpensTheVehiclesCameraAndItsVideoIconTheVideos() throws Exception {
        String vehicleId = id(VINS.get(0));
        // Grants the required permissions before tapping, so nothing blocks the camera from
        // starting.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(AppPermissions.required());
        row(VINS.get(0)).performClick();
        ShadowLooper.idleMainLooper();
        Intent camera = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.obmenix.catchapp.ui.activity.camera.CameraActivity", camera.getComponent().getClassName());
        assertEquals(vehicleId, camera.getStringExtra("vehicleId"));

        // The card's video icon opens VideoActivity with the vehicle's id and the default profile
        // id.
        row(VINS.get(0)).findViewById(R.id.ibVideoGallery).performClick();
        ShadowLooper.idleMainLooper();
        Intent videos = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.obmenix.catchapp.ui.activity.VideoActivity", videos.getComponent().getClassName());
        assertEquals(vehicleId, videos.getStringExtra("vehicleId"));
        assertEquals("DEFAULT_PROFILE_ID", videos.getStringExtra("profileId"));
    }

    @Test
    public void theRefreshOffersTheVehiclesWaitingInTheDmsAndTheSyncBringsThemIn() throws Exception {
        // One VIN waiting in the DMS on the server.
        SyncApi.array(user, "dmsNewVehicles").add("VF1RFB00000000004");
        // Waits until Room holds one DMS connection, the one set up in setUp, before the refresh.
        TestApp.idleUntil(() -> room(() -> ServiceLocator.getInstance().getDatabase().dmsDao().getUsersDmsList().size()) == 1);

        fragment().onRefresh();
        TestApp.idleUntil(() -> fragment().getChildFragmentManager().findFragmentByTag(DmsNewVehiclesDialogFragment.TAG) != null);
        View dialog = fragment().getChildFragmentManager().findFragmentByTag(DmsNewVehiclesDialogFragment.TAG).getView();
        // The dialog shows the count of waiting vehicles, here 1.
        assertEquals("1 new vehicles are waiting in your DMS.", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.btnSync).performClick();

        // The sync brings the DMS vehicle into the list, and the server then holds four vehicles.
        TestApp.idleUntil(() -> shownVins().contains("VF1RFB00000000004"));
        assertEquals(4, SyncApi.array(user, "vehicles").size());
    }

    @Test
    public void backLeavesSelectionMode() throws Exception {
        // A long press enters selection mode, which shows the delete bar.
        select(VINS.get(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutDelete).getVisibility());

        // Back must leave selection mode, bringing the search bar back with all three vehicles.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.layoutDelete).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutSearch).getVisibility());
        assertEquals(3, shownVins().size());
    }

    @Test
    public void tickingAndUntickingVehiclesChangesTheSelectionAndAnEmptySelectionEndsSelectionMode() throws Exception {
        select(VINS.get(0));
        // With one vehicle ticked, the edit button shows.
        TestApp.idleUntil(() -> activity.findViewById(R.id.ibEdit).getVisibility() == View.VISIBLE);
        // Ticking a second vehicle hides the edit button, and unticking it shows the button again.
        row(VINS.get(1)).findViewById(R.id.mcbDelete).performClick();
        TestApp.idleUntil(() -> activity.findViewById(R.id.ibEdit).getVisibility() == View.GONE);
        row(VINS.get(1)).findViewById(R.id.mcbDelete).performClick();
        TestApp.idleUntil(() -> activity.findViewById(R.id.ibEdit).getVisibility() == View.VISIBLE);

        // Unticking the last ticked vehicle empties the selection, which ends selection mode.
        row(VINS.get(0)).findViewById(R.id.mcbDelete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.layoutDelete).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutSearch).getVisibility());
    }

    @Test
    public void aVehicleSelectedWhileTheListRefreshesStaysSelected() throws Exception {
        // Room hands on a new list; the long press comes while the list's diff is still to be shown.
        VehicleListViewModel model = new ViewModelProvider(fragment()).get(VehicleListViewModel.class);
        // The list the view model holds now; the loop below waits for it to be replaced.
        Object shown = model.getVehicles().getValue();
        room(() -> {
            CatchPhotoDatabase db = ServiceLocator.getInstance().getDatabase();
            // The update changes no values, but it touches the vehicles table, so Room emits a new
            // list holding the same rows.
            db.runInTransaction(() -> db.getOpenHelper().getWritableDatabase().execSQL("UPDATE vehicles SET vin = vin"));
            return null;
        });
        // Runs main-looper tasks one at a time, for at most 30 seconds, and stops as soon as the
        // view model's list changes, leaving the rest queued.
        for (long end = System.currentTimeMillis() + 30000; model.getVehicles().getValue() == shown && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The view model must hold a new list by now.
        assertNotSame(shown, model.getVehicles().getValue());
        Thread.sleep(500);
        // The long press must still enter selection mode: the edit button shows.
        row(VINS.get(0)).performLongClick();
        TestApp.idleUntil(() -> activity.findViewById(R.id.ibEdit).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theBottomBarSwitchesBetweenAddVehicleAndTheVehicles() throws Exception {
        BottomNavigationView bar = activity.findViewById(R.id.bottomNavigation);
        // The vehicles tab is the one selected after setUp.
        assertEquals(R.id.vehicleFragment, bar.getSelectedItemId());

        // The add-vehicle tab replaces the list with the screen that holds btnKeyboard.
        activity.findViewById(R.id.addVehicleFragment).performClick();
        TestApp.idleUntil(() -> activity.findViewById(R.id.btnKeyboard) != null);
        assertNull(activity.findViewById(R.id.recyclerVehicles));
        assertEquals(R.id.addVehicleFragment, bar.getSelectedItemId());

        // Returning to the vehicles tab shows all three VINs again, and btnKeyboard is gone.
        activity.findViewById(R.id.vehicleFragment).performClick();
        TestApp.idleUntil(() -> shownVins().size() == 3);
        assertNull(activity.findViewById(R.id.btnKeyboard));
        assertEquals(R.id.vehicleFragment, bar.getSelectedItemId());
    }

    private VehiclesFragment fragment() {
        // The current tab's fragment is the primary navigation fragment of the host container's
        // child manager.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_host_container);
        return (VehiclesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private DialogFragment confirmation() {
        // Idles first, because DialogFragment.show commits its transaction asynchronously, and the
        // tag lookup would miss it before that.
        ShadowLooper.idleMainLooper();
        return (DialogFragment) fragment().getChildFragmentManager().findFragmentByTag(ConfirmationDialogFragment.TAG);
    }

    /** A long press on the vehicle's card: selection mode with that vehicle checked. */
    private void select(String vin) {
        // The long press enters selection mode with this vehicle checked, and idling runs the
        // resulting updates.
        row(vin).performLongClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Only bound rows are searched, and a VIN that is not shown throws an AssertionError naming
     * it.
     */
    private View row(String vin) {
        RecyclerView list = activity.findViewById(R.id.recyclerVehicles);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (vin.equals(((TextView) list.getChildAt(i).findViewById(R.id.tvVin)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(vin + " not shown");
    }

    /**
     * Empty when the list view is absent, for example on the add-vehicle tab, so a wait on its
     * size keeps going.
     */
    private List<String> shownVins() {
        List<String> vins = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.recyclerVehicles);
        if (list != null) {
            for (int i = 0; i < list.getChildCount(); i++) {
                vins.add(((TextView) list.getChildAt(i).findViewById(R.id.tvVin)).getText().toString());
            }
        }
        return vins;
    }

    /**
     * Adds up the missing counts of the vehicle's incomplete entries, for example 3 in the
     * processing test.
     */
    private int missingPictures(String vehicleId) {
        return room(() -> ServiceLocator.getInstance().createVehicleRepository()
                .getNotCompletedVehicles(List.of(vehicleId)).stream().mapToInt(VehicleUncompleted::getMissing).sum());
    }

    /**
     * Looks the vehicle's Room id up by exact VIN, and throws if no vehicle has that VIN.
     */
    private String id(String vin) {
        return room(() -> ServiceLocator.getInstance().getDatabase().vehicleDao().getVehicles().stream()
                .filter(vehicle -> vin.equals(vehicle.getVin())).findFirst().orElseThrow().getId());
    }

    /** A read from Room (which refuses the main thread). */
    private static <T> T room(Callable<T> read) {
        // Runs the read through TestApp.inBackground, which keeps it off the main thread.
        try {
            return TestApp.inBackground(read);
        } catch (Exception e) {
            // Any failure of the read is wrapped in an AssertionError, so it fails the test
            // without a checked exception.
            throw new AssertionError(e);
        }
    }
}

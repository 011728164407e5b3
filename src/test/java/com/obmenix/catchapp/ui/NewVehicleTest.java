/*
 * Drives MainActivity's new-vehicle screen end to end. prepare starts the app against a local
 * server and grants permissions, signIn fills in the login form and waits for the add-vehicle
 * entry, openNewVehicle taps that entry, and save types a VIN and taps save. Results are checked
 * in the server's JSON for the user (vehicles and credits), in Room through TestApp.inBackground,
 * and in the UI through dialogs, the camera intent and a bottom sheet. prepare and signIn are
 * static and package-visible so other tests can reuse them. TestApp.idleUntil runs the main looper
 * until its condition holds.
 */
package com.obmenix.catchapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.db.entity.VehicleEntity;
import com.obmenix.catchapp.ui.activity.MainActivity;
import com.obmenix.catchapp.ui.fragment.BodyTypeSelectionDialogFragment;
import com.obmenix.catchapp.util.NetworkStatusInfo;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.ServiceLocator;
import com.synevik.library.AppPermissions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.ApiServer;
import standin.PushDelivery;
import standin.SyncApi;

/**
 * Adding a vehicle by typing its VIN, signed in as the stand-in's dealer: creation on the server
 * and in Room (where it is, and its collage filed under its preset) and the way to the camera, an
 * existing VIN, the credit check and VIN decoding.
 */
@RunWith(RobolectricTestRunner.class)
public class NewVehicleTest {
    /**
     * A full 17-character VIN used by most tests.
     */
    static final String VIN = "1HGCM82633A004352";
    private final ApiServer server = new ApiServer();
    private final Gson gson = new Gson();
    /**
     * The signed-in user's JSON held by the server; tests edit it directly to change what the
     * server answers.
     */
    private JsonObject user;
    /**
     * Set either by a test that opens the screen itself or by the first save call, which then
     * reuses it.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        user = prepare(server);
    }

    /**
     * The stand-in's dealer (50 credits), whose vehicles get its default profile's "cutting" (1.5
     * credits) besides the creation (1); permissions granted.
     */
    static JsonObject prepare(ApiServer server) throws Exception {
        // Returns the server's own JSON object for the user, so edits to it change later server
        // answers.
        Application app = TestApp.start(server.start());
        shadowOf(app).grantPermissions(AppPermissions.required());
        return server.users.get("dealer@example.com");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Signs in through the form and opens add vehicle. */
    static MainActivity signIn(ApiServer server) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Marks the network as available and waits, first a fixed 1.5 s and then until
        // NetworkStatusInfo reports a connection, before the form is submitted.
        TestApp.networkAvailable();
        Thread.sleep(1500);
        TestApp.idleUntil(() -> NetworkStatusInfo.connected);
        ((EditText) activity.findViewById(R.id.etEmail)).setText("dealer@example.com");
        ((EditText) activity.findViewById(R.id.etPassword)).setText("secret");
        activity.findViewById(R.id.btnSignIn).performClick();
        // The keyboard entry exists only once sign-in has finished and the main screen shows.
        TestApp.idleUntil(() -> activity.findViewById(R.id.btnKeyboard) != null);
        return activity;
    }

    /** A read from Room (which refuses the main thread). */
    private static <T> T room(Callable<T> read) {
        try {
            return TestApp.inBackground(read);
        } catch (Exception e) {
            // Checked failures become AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    private MainActivity openNewVehicle() throws Exception {
        MainActivity activity = signIn(server);
        activity.findViewById(R.id.btnKeyboard).performClick();
        TestApp.idleUntil(() -> activity.findViewById(R.id.etVinNumber) != null);
        return activity;
    }

    /**
     * Opens the screen only on the first call. It waits for the decode button to show before
     * typing and for save to become enabled after typing.
     */
    private void save(String vin) throws Exception {
        if (activity == null) {
            activity = openNewVehicle();
        }
        EditText field = activity.findViewById(R.id.etVinNumber);
        TestApp.idleUntil(() -> activity.findViewById(R.id.mcvVinDecode).isShown());
        field.setText(vin);
        TestApp.idleUntil(() -> activity.findViewById(R.id.btnSave).isEnabled());
        activity.findViewById(R.id.btnSave).performClick();
    }

    private Intent cameraIntent() throws InterruptedException {
        Intent[] started = new Intent[1];
        // Keeps the polled intent in a one-element array because a lambda cannot assign a local
        // variable; the assertion requires it to be the camera screen.
        TestApp.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.obmenix.catchapp.ui.activity.camera.CameraActivity", started[0].getComponent().getClassName());
        return started[0];
    }

    private AlertDialog latestDialog() throws InterruptedException {
        // Waits for an AlertDialog that is actually showing, since an older dialog can still be
        // the latest one recorded.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(AlertDialog dialog) {
        // The title is read from appcompat's title view by id, because AlertDialog offers no
        // getter for it.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void savingANewVinCreatesTheVehicleWhereItIsOnTheServerAndInRoomAndOpensTheCameraForIt() throws Exception {
        // With geolocation enabled for the customer, the screen uses the simulated fix at 48.137,
        // 11.575; the banner shows it and the vehicle stores it.
        user.add("customer", gson.fromJson("{'customerId':'cu1','name':'Motors','geoLocationEnabled':true}", JsonObject.class));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.137);
        here.setLongitude(11.575);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        activity = openNewVehicle();
        TextView banner = activity.findViewById(R.id.tvLocationName);
        TestApp.idleUntil(() -> banner.isShown() && banner.getText().toString().equals("Lat/Lng: 48.137; 11.575"));
        save(VIN);

        String vehicleId = cameraIntent().getStringExtra("vehicleId");
        JsonObject created = server.vehicles.vehicle(user, vehicleId);
        assertEquals(VIN, created.getAsJsonObject("vehicleInfo").get("vin").getAsString());
        // 50 credits less 1 for creation and 1.5 for cutting leaves 47.5.
        assertEquals(47.5f, user.getAsJsonObject("client").get("credits").getAsFloat(), 0.001);
        VehicleEntity stored = TestApp.inBackground(() ->
                ServiceLocator.getInstance().getDatabase().vehicleDao().getVehicle(vehicleId));
        assertEquals(Arrays.asList(VIN, 48.137, 11.575), Arrays.asList(stored.getVin(), stored.getLatitude(), stored.getLongitude()));

        // the server's collage of the vehicle is filed under the vehicle's preset
        server.sync.files.put("collage.jpg", new byte[]{9});
        // Pushes a collage event for preset main-exterior, then polls Room until that preset's
        // images for the vehicle include one at status 6.
        PushDelivery push = PushDelivery.toApp(app);
        push.send(Map.of("event", "image.processed", "userId", stored.getUserId(), "vehicleId", vehicleId, "type", "collage",
                "presetId", "main-exterior", "imageId", "collage-1", "position", "0", "path", server.fileUrl("collage.jpg")));
        push.awaitDelivered();
        TestApp.idleUntil(() -> room(() -> ServiceLocator.getInstance().getDatabase().imageFileDao()
                .getVehicleImages(vehicleId, "main-exterior")).stream().anyMatch(image -> image.getStatus() == 6));
    }

    @Test
    public void anExistingVinOffersTheVehicleThatHasIt() throws Exception {
        // The server already has a vehicle with this VIN, so saving must offer it rather than
        // create a second one.
        String existing = server.pipeline.addVehicle(user, VIN, "main-exterior").get("vehicleId").getAsString();

        save(VIN);
        AlertDialog choice = latestDialog();
        assertTrue(title(choice).contains(VIN));
        // Choosing the first list entry opens the camera for the existing vehicle, and the server
        // still lists a single vehicle.
        choice.getListView().performItemClick(choice.getListView().getChildAt(0), 0, 0);

        assertEquals(existing, cameraIntent().getStringExtra("vehicleId"));
        assertEquals(1, SyncApi.array(user, "vehicles").size());
    }

    @Test
    public void withoutCreditsForTheWholePriceTheNoCreditsDialogShowsAndNothingIsCreated() throws Exception {
        // 1 credit is less than the 2.5 that creation and cutting cost together.
        user.getAsJsonObject("client").addProperty("credits", 1);
        // the app checks the credits itself only for a user with the default profile alone
        SyncApi.array(user, "profiles").remove(2);
        // Index 2 goes first so that index 1 still points at the same profile; only the first
        // profile is left.
        SyncApi.array(user, "profiles").remove(1);

        save(VIN);

        // The app refuses on its own: the no-credits dialog shows and the server gets no vehicle.
        assertEquals(activity.getString(R.string.no_credits), title(latestDialog()));
        assertEquals(0, SyncApi.array(user, "vehicles").size());
    }

    /** With several profiles the app leaves the credit check to the server, which refuses 2 of 2.5. */
    @Test
    public void whenTheServerRefusesForCreditsTheErrorSaysThereAreNone() throws Exception {
        user.getAsJsonObject("client").addProperty("credits", 2);

        save(VIN);

        // The server's refusal appears as the create-error dialog, with a message that begins with
        // the no-credits text.
        AlertDialog dialog = latestDialog();
        assertEquals(activity.getString(R.string.error_creating_vehicle), title(dialog));
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith(activity.getString(R.string.error_no_credits)));
        assertEquals(0, SyncApi.array(user, "vehicles").size());
    }

    @Test
    public void aVinTheDmsDoesNotKnowIsCreatedOnceConfirmedWithTheChosenBodyType() throws Exception {
        // Gives the first profile the platform_360 feature and a DMS that supports check-vehicle
        // but knows only a different VIN, so this VIN is reported as unknown to the interface.
        JsonObject profile = SyncApi.array(user, "profiles").get(0).getAsJsonObject();
        profile.getAsJsonObject("settings").add("features", gson.fromJson("['platform_360']", JsonArray.class));
        profile.add("dms", gson.fromJson("[{'dmsId':'d1','userId':'" + user.get("id").getAsString()
                + "','dms':{'id':'d1','name':'Dealer DMS',"
                + "'supports':['check-vehicle'],'vehicles':['WDB2110421A123456']}}]", JsonArray.class));

        save(VIN);
        AlertDialog confirm = latestDialog();
        assertEquals(activity.getString(R.string.vehicle_not_exist_on_interface), title(confirm));
        // Confirming opens the body-type sheet; the test waits until it shows four tiles and taps
        // the third, which the server records as suv.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idleUntil(() -> {
            BodyTypeSelectionDialogFragment sheet = bodyTypeSheet();
            RecyclerView tiles = sheet == null || sheet.getView() == null ? null : sheet.getView().findViewById(R.id.recycler);
            return tiles != null && tiles.getChildCount() == 4;
        });
        ((RecyclerView) bodyTypeSheet().getView().findViewById(R.id.recycler)).getChildAt(2).performClick();

        JsonObject created = server.vehicles.vehicle(user, cameraIntent().getStringExtra("vehicleId"));
        assertEquals("suv", created.getAsJsonObject("vehicleInfo").get("vehicleBodyTypeId").getAsString());
    }

    private BodyTypeSelectionDialogFragment bodyTypeSheet() {
        // Searches each fragment of the nav host for a child fragment under the sheet's tag;
        // returns null while no sheet is shown.
        for (Fragment fragment : ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.activity_main_host_container)).getChildFragmentManager().getFragments()) {
            Fragment sheet = fragment.getChildFragmentManager().findFragmentByTag(BodyTypeSelectionDialogFragment.TAG);
            if (sheet != null) {
                return (BodyTypeSelectionDialogFragment) sheet;
            }
        }
        return null;
    }

    @Test
    public void anEmptyVinIsRefusedAndOnlyAFullVinCanBeDecoded() throws Exception {
        activity = openNewVehicle();
        EditText field = activity.findViewById(R.id.etVinNumber);
        TestApp.idleUntil(() -> activity.findViewById(R.id.mcvVinDecode).isShown());

        // Saving with an empty field shows the snackbar asking for a VIN or title, and nothing is
        // created.
        activity.findViewById(R.id.btnSave).performClick();
        TestApp.idleUntil(() -> {
            TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
            return snackbar != null && snackbar.getText().toString().equals(activity.getString(R.string.enter_vin_or_title));
        });
        assertEquals(0, SyncApi.array(user, "vehicles").size());

        // Whitespace alone keeps save disabled; 16 characters, the VIN without its first
        // character, enable save but not decode, which needs a full VIN.
        field.setText("   ");
        ShadowLooper.idleMainLooper();
        assertFalse(activity.findViewById(R.id.btnSave).isEnabled());
        field.setText(VIN.substring(1));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(R.id.btnSave).isEnabled());
        assertFalse(activity.findViewById(R.id.mcvVinDecode).isEnabled());
    }

    @Test
    public void decodingAVinShowsItsMakerAndModelYearForItsPrice() throws Exception {
        activity = openNewVehicle();
        TestApp.idleUntil(() -> activity.findViewById(R.id.mcvVinDecode).isShown());
        ((EditText) activity.findViewById(R.id.etVinNumber)).setText("1HGCM826 33A004352");
        // Decode becomes enabled for this input, which has a space in the middle; the confirmation
        // quotes a price of 0.5.
        TestApp.idleUntil(() -> activity.findViewById(R.id.mcvVinDecode).isEnabled());
        activity.findViewById(R.id.mcvVinDecode).performClick();

        AlertDialog confirm = latestDialog();
        assertEquals(activity.getString(R.string.do_you_want_to_decode_vin, "0.5"),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Waits until the latest dialog has a filled list, then joins each row's value text with
        // "|" and checks it for the expected maker and the year 2003.
        TestApp.idleUntil(() -> {
            RecyclerView list = ShadowDialog.getLatestDialog() == null ? null
                    : ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.append(((TextView) list.getChildAt(i).findViewById(R.id.tvValue)).getText()).append('|');
        }
        assertTrue(shown.toString(), shown.toString().contains("Honda|"));
        assertTrue(shown.toString(), shown.toString().contains("2003|"));
    }
}

/*
 * Drives MainActivity under Robolectric against a local ApiServer. It signs one dealer in, adds a
 * second account from the profile's accounts dialog, signs the second user in, and then switches
 * back by tapping the first stored account. Network calls, database writes and navigation all
 * finish asynchronously, so each step waits through SignedIn.waitFor on views, on the session
 * manager or on the server's user JSON. A push token is delivered before anyone signs in, so the
 * test can check that every later sign-in registers the device for its user. signIn needs the
 * sign-in form on screen; inAccountsDialog needs a signed-in session.
 */
package com.obmenix.catchapp.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;
import com.obmenix.catchapp.SignedIn;
import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.network.rest.ApiClient;
import com.obmenix.catchapp.ui.activity.MainActivity;
import com.obmenix.catchapp.util.NetworkStatusInfo;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.AccountsDialogFragment;
import com.synevik.library.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.ApiServer;
import standin.PushDelivery;
import standin.SyncApi;

/** Adding an account from the profile's accounts dialog, and switching back to the one stored then, on the form. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * Each test instance gets its own server, which setUp starts and tearDown shuts down, so users
     * added here do not carry over to other tests.
     */
    private final ApiServer server = new ApiServer();
    private MainActivity activity;
    private PushDelivery push;

    @Before
    public void setUp() throws Exception {
        // The app is pointed at this server before the activity is built, and the push delivery
        // targets the app that TestApp.start returns.
        push = PushDelivery.toApp(TestApp.start(server.start()));
        // Adds the second user the test signs in as after adding an account; its name "Second
        // Dealer" is what the accounts table is checked for at the end.
        server.addUser("second@example.com", "other", "Second Dealer", "premium");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The network is marked available only after the activity exists, and the test idles until
        // NetworkStatusInfo reports a connection, so sign-in requests are not made while the app
        // sees itself as offline.
        TestApp.networkAvailable();
        TestApp.idleUntil(() -> NetworkStatusInfo.connected);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Signs in on the form and waits for add vehicle. */
    private void signIn(String email, String password) throws Exception {
        // The button must also be shown, not just present, because after an add-account the form
        // only returns once the old session is cleared.
        SignedIn.waitFor(() -> activity.findViewById(R.id.btnSignIn) != null && activity.findViewById(R.id.btnSignIn).isShown());
        ((EditText) activity.findViewById(R.id.etEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        // The helper returns only once btnKeyboard exists, which the test treats as the
        // add-vehicle screen.
        activity.findViewById(R.id.btnSignIn).performClick();
        SignedIn.waitFor(() -> activity.findViewById(R.id.btnKeyboard) != null);
    }

    /** Opens the accounts dialog from the profile tab, taps the view (id) in it and confirms. */
    private void inAccountsDialog(int id, int item) throws Exception {
        // Navigates straight to the profile pager through the main nav host, without going through
        // the bottom bar.
        Navigation.findNavController(activity, R.id.activity_main_host_container).navigate(R.id.profilePagerFragment);
        // Also waits for the click listener, because a click on the picture before the listener is
        // set would do nothing.
        SignedIn.waitFor(() -> activity.findViewById(R.id.ivProfilePicture) != null
                && activity.findViewById(R.id.ivProfilePicture).hasOnClickListeners());
        activity.findViewById(R.id.ivProfilePicture).performClick();
        // The accounts dialog lives in the pager's child fragment manager, and the pager is the
        // first child of the primary navigation fragment, not of the activity.
        Fragment pager = activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
        SignedIn.waitFor(() -> pager.getChildFragmentManager().findFragmentByTag(AccountsDialogFragment.TAG) != null);
        View dialog = ((DialogFragment) pager.getChildFragmentManager().findFragmentByTag(AccountsDialogFragment.TAG)).requireView();
        View target = dialog.findViewById(id);
        // A negative item means the view itself is tapped, as with the add-account button.
        // Otherwise the view must be a RecyclerView and the wait lasts until that row is laid out:
        // inAccountsDialog(R.id.recycler, 0) waits for one row and then taps row 0.
        SignedIn.waitFor(() -> target.getVisibility() == View.VISIBLE && (item < 0 || ((RecyclerView) target).getChildCount() > item));
        (item < 0 ? target : ((RecyclerView) target).getChildAt(item)).performClick();
        // The tap opens a confirmation AlertDialog, whose positive button is pressed once it is
        // showing.
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The push tokens of the devices the server holds for the user. */
    private List<String> deviceIds(String email) {
        List<String> ids = new ArrayList<>();
        JsonObject user = server.users.get(email);
        // Holds the user object's monitor while it reads the devices array, so the read is not
        // interleaved with other code that locks the same object.
        synchronized (user) {
            SyncApi.array(user, "devices").forEach(device -> ids.add(device.getAsJsonObject().get("deviceId").getAsString()));
        }
        return ids;
    }

    @Test
    public void anAddedAccountAndASwitchBackBothSignInAndOpenAddVehicleAndEachSignInRegistersThisDevice() throws Exception {
        // Firebase hands the app its token before anyone has signed in: the server refuses it
        push.newToken("device-token");
        // Waits for the token to reach the app, then for a FAILED run of the subscribeDevice
        // unique work, which shows that the registration made before sign-in was refused.
        push.awaitDelivered();
        SignedIn.waitFor(() -> WorkManager.getInstance(activity).getWorkInfosForUniqueWork("subscribeDevice").get()
                .stream().anyMatch(work -> work.getState() == WorkInfo.State.FAILED));
        signIn("dealer@example.com", "secret");
        // equals against a one-element list means a duplicate or a different token fails the wait;
        // the token must be registered exactly once.
        SignedIn.waitFor(() -> deviceIds("dealer@example.com").equals(List.of("device-token")));
        inAccountsDialog(R.id.btnAddAccount, -1);
        // Adding an account clears the session for the current base URL and leaves no current
        // user. The dealer's account stays stored for the later switch.
        SignedIn.waitFor(() -> ServiceLocator.getInstance().getSessionManager().get(ApiClient.getBaseUrl()) == null);
        assertNull(TestApp.inBackground(() -> ServiceLocator.getInstance().getDataRepository().getCurrentUser()));

        // Signs in again on the same device, so the same token must now also be registered for the
        // second user.
        signIn("second@example.com", "other");
        SignedIn.waitFor(() -> deviceIds("second@example.com").equals(List.of("device-token")));
        // Row 0 of the stored accounts list is expected to be the dealer, which the wait below
        // confirms through the session's username.
        inAccountsDialog(R.id.recycler, 0);
        SignedIn.waitFor(() -> ServiceLocator.getInstance().getSessionManager().get(ApiClient.getBaseUrl()) != null
                && "dealer@example.com".equals(ServiceLocator.getInstance().getSessionManager().get(ApiClient.getBaseUrl()).getUsername())
                && activity.findViewById(R.id.btnKeyboard) != null);
        // The second account, which the switch left behind, must still be in the accounts table
        // under the name the server gave it.
        Cursor stored = TestApp.inBackground(() -> ServiceLocator.getInstance().getDatabase()
                .query("SELECT name FROM accounts WHERE email=?", new Object[]{"second@example.com"}));
        assertTrue(stored.moveToFirst());
        assertEquals("Second Dealer", stored.getString(0));
    }
}

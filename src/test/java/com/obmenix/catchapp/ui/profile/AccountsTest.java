package com.obmenix.catchapp.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.obmenix.catchapp.SignedIn;
import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.network.rest.ApiClient;
import com.obmenix.catchapp.ui.activity.MainActivity;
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

import standin.ApiServer;

/** Logging out from the profile's accounts dialog, and switching to an account stored then. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    private final ApiServer server = new ApiServer();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestApp.start(server.start());
        SignedIn.initWorkManager();
        server.addUser("second@example.com", "other", "Second Dealer", "premium");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Opens the accounts dialog from the profile tab, taps the view (id) in it and confirms. */
    private void inAccountsDialog(int id, int item) throws Exception {
        Navigation.findNavController(activity, R.id.activity_main_host_container).navigate(R.id.profilePagerFragment);
        SignedIn.waitFor(() -> activity.findViewById(R.id.ivProfilePicture) != null
                && activity.findViewById(R.id.ivProfilePicture).hasOnClickListeners());
        activity.findViewById(R.id.ivProfilePicture).performClick();
        Fragment pager = activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
        SignedIn.waitFor(() -> pager.getChildFragmentManager().findFragmentByTag(AccountsDialogFragment.TAG) != null);
        View dialog = ((DialogFragment) pager.getChildFragmentManager().findFragmentByTag(AccountsDialogFragment.TAG)).requireView();
        View target = dialog.findViewById(id);
        SignedIn.waitFor(() -> target.getVisibility() == View.VISIBLE && (item < 0 || ((RecyclerView) target).getChildCount() > item));
        (item < 0 ? target : ((RecyclerView) target).getChildAt(item)).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void logoutKeepsTheAccountAndSwitchingSignsItInAgain() throws Exception {
        SignedIn.as("second@example.com", "other");
        inAccountsDialog(R.id.btnLogout, -1);
        SignedIn.waitFor(() -> ServiceLocator.getInstance().getSessionManager().get(ApiClient.getBaseUrl()) == null);
        SignedIn.waitFor(() -> activity.findViewById(R.id.btnSignIn) != null);
        assertNull(TestApp.inBackground(() -> ServiceLocator.getInstance().getDataRepository().getCurrentUser()));

        SignedIn.as("dealer@example.com", "secret");
        inAccountsDialog(R.id.recycler, 0);
        SignedIn.waitFor(() -> ServiceLocator.getInstance().getSessionManager().get(ApiClient.getBaseUrl()) != null
                && "second@example.com".equals(ServiceLocator.getInstance().getSessionManager().get(ApiClient.getBaseUrl()).getUsername()));
        Cursor stored = TestApp.inBackground(() -> ServiceLocator.getInstance().getDatabase()
                .query("SELECT name FROM accounts WHERE email=?", new Object[]{"dealer@example.com"}));
        assertTrue(stored.moveToFirst());
        assertEquals("Demo Dealer", stored.getString(0));
    }
}

/*
 * Tests the profile tab of MainActivity and the per-profile settings sync against a local
 * ApiServer. One test sets a value on the server before sign-in, flips "Speech commands" on the
 * used profile's page, and checks that the server got the switch while keeping the earlier value.
 * Another moves between bottom-bar tabs and fires the refresh listener to show a name changed on
 * the server. The third takes the server down, changes a setting through BaseSettingsPresenter,
 * and runs UserSettingsSyncWorker twice: the first run retries and the second succeeds.
 * serverSettings reads the result back through the app's own API service.
 */
package com.obmenix.catchapp.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.obmenix.catchapp.SignedIn;
import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.network.model.Session;
import com.obmenix.catchapp.network.model.user.UserSettings;
import com.obmenix.catchapp.ui.activity.MainActivity;
import com.obmenix.catchapp.ui.fragment.ProfileFragment;
import com.obmenix.catchapp.worker.UserSettingsSyncWorker;
import com.obmenix.dekraopelapp.R;
import com.synevik.library.BaseSettingsPresenter;
import com.synevik.library.ServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.ApiServer;
import standin.SyncApi;

/** The profile tab and the per-profile settings sent to the server, with their retry. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePageTest {
    private final ApiServer server = new ApiServer();
    /**
     * Holds the signed-in session for the tests that read settings back from the server.
     */
    private Session session;

    @Before
    public void setUp() throws Exception {
        TestApp.start(server.start());
        SignedIn.initWorkManager();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The settings of the profile as the stand-in holds them. */
    static UserSettings serverSettings(Session session, int profile) throws Exception {
        // Calls getProfiles synchronously, off the main thread, and takes the profile at that
        // index; these tests use index 1 for "used".
        return TestApp.inBackground(() -> ServiceLocator.getInstance().getApiService().getProfiles(session.getId())
                .execute().body().get(profile).getUserSettings());
    }

    @Test
    public void theProfileTabShowsTheUserAndSwitchesReachTheServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Set on the server before sign-in, so the app loads it. The last assertion then shows
        // that sending the speech-commands switch did not overwrite it.
        SyncApi.array(server.users.get("dealer@example.com"), "profiles").get(1).getAsJsonObject()
                .getAsJsonObject("settings").addProperty("keepOriginalImageInDays", 14);
        session = SignedIn.as("dealer@example.com", "secret");
        Navigation.findNavController(activity, R.id.activity_main_host_container).navigate(R.id.profilePagerFragment);
        // Waits until the tab layout has its three tabs (main, used and new cars) before reading
        // their labels.
        SignedIn.waitFor(() -> activity.findViewById(R.id.tabLayout) != null
                && ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount() == 3);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("Main", tabs.getTabAt(0).getText());
        assertEquals("Used cars", tabs.getTabAt(1).getText());
        assertEquals("New cars", tabs.getTabAt(2).getText());
        assertEquals("Demo Dealer", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());

        Fragment pager = activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
        // Picks the page whose arguments carry profileId "used"; get() throws if no page has it.
        ProfileFragment page = (ProfileFragment) pager.getChildFragmentManager().getFragments().stream()
                .filter(f -> "used".equals(f.getArguments().getString("profileId"))).findFirst().get();
        RecyclerView rows = page.requireView().findViewById(R.id.recycler);
        // Waits for more than 4 rows, so the rows are bound before the search below.
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() > 4);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            int position = i;
            // RecyclerView binds only visible rows, so each position is scrolled into view and
            // waited for before its title is read.
            rows.scrollToPosition(position);
            SignedIn.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            TextView title = row.itemView.findViewById(R.id.tvTitle);
            // The first row titled "Speech commands" has its switch clicked, and the loop then
            // stops.
            if (title != null && "Speech commands".contentEquals(title.getText())) {
                row.itemView.findViewById(R.id.scAction).performClick();
                break;
            }
        }
        SignedIn.waitFor(() -> serverSettings(session, 1).isSpeechCommands());
        assertEquals(14, serverSettings(session, 1).getKeepOriginalImagesInDays());
    }

    /** Profile, Vehicles, Profile again on the bottom bar; then a pull on the page shows the server's new name. */
    @Test
    public void theProfileTabOpensAgainAndAPullShowsTheServersNewData() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.as("dealer@example.com", "secret");
        BottomNavigationView bar = activity.findViewById(R.id.bottomNavigation);
        // Profile, then Vehicles, then Profile again, idling the main looper for one second after
        // each selection so navigation can settle.
        for (int tab : new int[]{R.id.profilePagerFragment, R.id.vehicleFragment, R.id.profilePagerFragment}) {
            bar.setSelectedItemId(tab);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        SignedIn.waitFor(() -> activity.findViewById(R.id.tabLayout) != null
                && ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount() == 3);

        // The rename is made only on the server after the UI has loaded, so the new name can only
        // come from the refresh.
        server.users.get("dealer@example.com").addProperty("name", "Renamed Dealer");
        // A pull on the page: what SwipeRefreshLayout calls once its spinner has settled (the
        // spinner's animation ends in a drawn frame, which Robolectric does not draw).
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is a private field of SwipeRefreshLayout, so reflection is needed to reach the
        // listener.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        SignedIn.waitFor(() -> "Renamed Dealer".contentEquals(((TextView) activity.findViewById(R.id.tvName)).getText()));
    }

    @Test
    public void aSettingTheServerMissesIsSentAgainByTheWorkerUntilItLands() throws Exception {
        // Signs in before the server goes down, so a session exists for the presenter to use.
        session = SignedIn.as("dealer@example.com", "secret");
        server.setDown(true);
        // The presenter is built off the main thread from the stored user and settings of "used".
        BaseSettingsPresenter presenter = TestApp.inBackground(() -> new BaseSettingsPresenter("used",
                ServiceLocator.getInstance().getDataRepository().getUserAndSettings("used")));
        presenter.changeShowTutorials(false);
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        // The change queues the unique work "syncUserSettings", which is still ENQUEUED when first
        // read.
        SignedIn.waitFor(() -> !workManager.getWorkInfosForUniqueWork("syncUserSettings").get().isEmpty());
        List<WorkInfo> work = workManager.getWorkInfosForUniqueWork("syncUserSettings").get();
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // The input is built by hand with the same profileId key the worker reads.
        Data input = new Data.Builder().putString("profileId", "used").build();
        // The first run, made while the server is down, must ask for a retry. Once the server is
        // back, the second run must succeed.
        assertEquals(ListenableWorker.Result.retry(), SignedIn.run(UserSettingsSyncWorker.class, input, 0));
        server.setDown(false);
        assertEquals(ListenableWorker.Result.success(), SignedIn.run(UserSettingsSyncWorker.class, input, 1));
        // The false value for show tutorials has reached profile 1 on the server.
        assertFalse(serverSettings(session, 1).isShowTutorials());
    }
}

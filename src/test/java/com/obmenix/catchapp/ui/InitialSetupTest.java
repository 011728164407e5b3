package com.obmenix.catchapp.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obmenix.catchapp.TestApp;
import com.obmenix.catchapp.ui.activity.ContainerActivity;
import com.obmenix.catchapp.ui.activity.MainActivity;
import com.obmenix.catchapp.util.NetworkStatusInfo;
import com.obmenix.dekraopelapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.ApiServer;
import standin.SyncApi;

/** A new user's default profile, without a default preset or background yet, is set up right after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class InitialSetupTest {
    private final ApiServer server = new ApiServer();
    private final Gson gson = new Gson();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aProfileWithoutDefaultsIsSetUpAfterSignIn() throws Exception {
        TestApp.start(server.start());
        JsonObject user = server.addUser("new@example.com", "secret", "New Dealer", "basic");
        SyncApi.array(user, "profiles").get(0).getAsJsonObject().add("presets", gson.fromJson("[{'id':'p-front','name':'Front only',"
                + "'targets':[{'id':'t1','position':1,'presetId':'p-front',"
                + "'targetFile':{'id':'f1','fileInfo':{'id':'f1','path':'" + server.fileUrl("front.png") + "'}}}]}]",
                JsonArray.class));
        server.sync.files.put("front.png", new byte[]{1});
        SyncApi.array(user, "backgrounds").add(gson.fromJson("{'id':'bg-white','name':'White','active':true,"
                + "'backgroundFiles':[{'parameter':'preview','backgroundId':'bg-white','fileInfo':{'id':'f-white',"
                + "'path':'" + server.fileUrl("white.png") + "'}}]}", JsonObject.class));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.networkAvailable();
        TestApp.idleUntil(() -> NetworkStatusInfo.connected);
        ((EditText) main.findViewById(R.id.etEmail)).setText("new@example.com");
        ((EditText) main.findViewById(R.id.etPassword)).setText("secret");
        main.findViewById(R.id.btnSignIn).performClick();

        Intent[] started = new Intent[1];
        TestApp.idleUntil(() -> (started[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("INITIAL_SETUP", started[0].getStringExtra("action_name"));

        ActivityController<ContainerActivity> setup = Robolectric.buildActivity(ContainerActivity.class, started[0]).setup();
        ContainerActivity activity = setup.get();
        TestApp.idleUntil(() -> rowTitled(activity, activity.getString(R.string.default_background)) != null);

        rowTitled(activity, activity.getString(R.string.default_background)).performClick();
        pickFirstInDialog(activity);
        rowTitled(activity, activity.getString(R.string.default_preset)).performClick();
        pickFirstInDialog(activity);
        TestApp.idleUntil(() -> activity.findViewById(R.id.mbNext).isEnabled());
        activity.findViewById(R.id.mbNext).performClick();

        TestApp.idleUntil(activity::isFinishing);
        JsonObject settings = SyncApi.array(user, "profiles").get(0).getAsJsonObject().getAsJsonObject("settings");
        assertEquals("p-front", settings.get("defaultPreset").getAsString());
        assertEquals("bg-white", settings.get("defaultBackground").getAsString());
    }

    private static View rowTitled(FragmentActivity activity, String title) {
        return find(activity.findViewById(R.id.recycler), title);
    }

    private static View find(View view, String title) {
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return view instanceof RecyclerView ? ((ViewGroup) view).getChildAt(i) : found;
                }
            }
        }
        return null;
    }

    /** Waits for the picker dialog the row opened and taps its first item. */
    private static void pickFirstInDialog(ContainerActivity activity) throws InterruptedException {
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0);
        DialogFragment[] dialog = new DialogFragment[1];
        TestApp.idleUntil(() -> {
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && fragment.getView() != null) {
                    RecyclerView list = fragment.getView().findViewById(R.id.recycler);
                    if (list != null && list.getChildCount() > 0) {
                        dialog[0] = (DialogFragment) fragment;
                        return true;
                    }
                }
            }
            return false;
        });
        ((RecyclerView) dialog[0].getView().findViewById(R.id.recycler)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
    }
}

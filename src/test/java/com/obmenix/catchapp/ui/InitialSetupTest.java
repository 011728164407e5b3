/*
 * Drives the first sign-in of a user whose profiles have no defaults yet, all under Robolectric.
 * signInToSetup seeds the server: two more profiles, each with one preset holding one target, plus
 * one active background. It then fills MainActivity's form, checks that the started intent carries
 * the INITIAL_SETUP action, and builds ContainerActivity from that intent. One test walks every
 * profile through the background and preset pickers and then reads the settings the server holds;
 * the other recreates the activity while a background picker is open. The helpers below find rows
 * and picker lists by walking the view tree for their text.
 */
package com.obmenix.catchapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
import com.synevik.library.UserBackgroundDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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

/** A new user's profiles without a default preset or background yet are set up one by one right after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class InitialSetupTest {
    /**
     * The server the app is pointed at through TestApp.start in signInToSetup; tearDown shuts it
     * down after each test.
     */
    private final ApiServer server = new ApiServer();
    private final Gson gson = new Gson();
    /**
     * Maps each profile's display name to the same JsonObject held under the user, so the test can
     * later read the settings stored there; each name is removed once its profile is done.
     */
    private final Map<String, JsonObject> named = new HashMap<>();
    /**
     * Set in signInToSetup; the first test's final loop reads the profiles from it by index.
     */
    private JsonArray profiles;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The new user with three profiles signs in, and the initial set-up opens. */
    private ActivityController<ContainerActivity> signInToSetup() throws Exception {
        // The server is started first because its start result is what TestApp.start receives.
        TestApp.start(server.start());
        JsonObject user = server.addUser("new@example.com", "secret", "New Dealer", "basic");
        profiles = SyncApi.array(user, "profiles");
        // Empty settings give these profiles no default preset or background.
        profiles.add(gson.fromJson("{'id':'p-used','name':'Used cars','settings':{},'dms':[],'importers':[]}", JsonObject.class));
        profiles.add(gson.fromJson("{'id':'p-new','name':'New cars','settings':{},'dms':[],'importers':[]}", JsonObject.class));
        // Each profile at index i gets preset-i with target ti; the preset is named after the
        // profile plus " front", so "New cars" gets "New cars front".
        for (int i = 0; i < profiles.size(); i++) {
            JsonObject profile = profiles.get(i).getAsJsonObject();
            String id = "preset-" + i;
            // JsonObject.add replaces any presets array the profile already had, so each profile
            // ends up with exactly this one preset.
            profile.add("presets", gson.fromJson("[{'id':'" + id + "','name':'" + profile.get("name").getAsString() + " front',"
                    + "'targets':[{'id':'t" + i + "','position':1,'presetId':'" + id + "',"
                    + "'targetFile':{'id':'f1','fileInfo':{'id':'f1','path':'" + server.fileUrl("front.png") + "'}}}]}]",
                    JsonArray.class));
            // Keyed by the name, so the title the set-up shows can be matched to its profile.
            named.put(profile.get("name").getAsString(), profile);
        }
        // Bytes served for the front.png path that every target's file points at.
        server.sync.files.put("front.png", new byte[]{1});
        // The single active background; the final checks expect its id, bg-white, in every
        // profile's settings.
        SyncApi.array(user, "backgrounds").add(gson.fromJson("{'id':'bg-white','name':'White','active':true,"
                + "'backgroundFiles':[{'parameter':'preview','backgroundId':'bg-white','fileInfo':{'id':'f-white',"
                + "'path':'" + server.fileUrl("white.png") + "'}}]}", JsonObject.class));

        // setup() takes the activity through create, start and resume before the network is
        // reported available.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.networkAvailable();
        // Waits until NetworkStatusInfo.connected is true, so the sign-in below runs with a
        // connection.
        TestApp.idleUntil(() -> NetworkStatusInfo.connected);
        ((EditText) main.findViewById(R.id.etEmail)).setText("new@example.com");
        ((EditText) main.findViewById(R.id.etPassword)).setText("secret");
        main.findViewById(R.id.btnSignIn).performClick();

        // A one-slot array, because a lambda can only change the contents of an effectively final
        // local.
        Intent[] started = new Intent[1];
        // Keeps polling until the sign-in has started another activity, and captures that intent.
        TestApp.idleUntil(() -> (started[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("INITIAL_SETUP", started[0].getStringExtra("action_name"));

        // The set-up screen is built from the same intent, so its extras reach ContainerActivity.
        return Robolectric.buildActivity(ContainerActivity.class, started[0]).setup();
    }

    @Test
    public void eachProfileWithoutDefaultsIsSetUpWithItsOwnPresetsAfterSignIn() throws Exception {
        ContainerActivity activity = signInToSetup().get();
        // Profiles are handled in whatever order the screen shows them; the loop ends only when
        // every name has been removed.
        while (!named.isEmpty()) {
            // Waits until the title is a profile still in named and its default-background row is
            // bound.
            TestApp.idleUntil(() -> named.containsKey(title(activity)) && rowTitled(activity, activity.getString(R.string.default_background)) != null);
            String profile = title(activity);
            rowTitled(activity, activity.getString(R.string.default_background)).performClick();
            // Picks the first background, bg-white, the only one seeded.
            pickFirstInDialog(activity);
            // the preset row is tapped once the background has reached the server
            TestApp.idleUntil(() -> named.get(profile).getAsJsonObject("settings").has("defaultBackground"));
            rowTitled(activity, activity.getString(R.string.default_preset)).performClick();
            // The preset picker must list only this profile's own preset, for example ["Used cars
            // front"]; the profile name is the assertion's message.
            assertEquals(profile, List.of(profile + " front"), pickFirstInDialog(activity));
            // Next is tapped only after it becomes enabled.
            TestApp.idleUntil(() -> activity.findViewById(R.id.mbNext).isEnabled());
            activity.findViewById(R.id.mbNext).performClick();
            // Removed only after Next, so the next pass waits for a different title.
            named.remove(profile);
        }

        // The set-up activity finishes after the last profile.
        TestApp.idleUntil(activity::isFinishing);
        // Profile i must hold preset-i as its default preset and bg-white as its default
        // background.
        for (int i = 0; i < profiles.size(); i++) {
            JsonObject settings = profiles.get(i).getAsJsonObject().getAsJsonObject("settings");
            assertEquals("preset-" + i, settings.get("defaultPreset").getAsString());
            assertEquals("bg-white", settings.get("defaultBackground").getAsString());
        }
    }

    @Test
    public void aBackgroundPickerOpenWhenTheScreenIsRecreatedCloses() throws Exception {
        ActivityController<ContainerActivity> setup = signInToSetup();
        TestApp.idleUntil(() -> rowTitled(setup.get(), setup.get().getString(R.string.default_background)) != null);
        rowTitled(setup.get(), setup.get().getString(R.string.default_background)).performClick();
        // Waits until the picker is found under its tag.
        TestApp.idleUntil(() -> backgroundPicker(setup.get()) != null);
        // recreate() destroys and rebuilds the activity, and the fragment manager restores the
        // open picker.
        setup.recreate();
        // Runs the main looper's tasks that fall due within one second, which leaves time for the
        // restored picker to close.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(backgroundPicker(setup.get()));
    }

    /** The set-up's background picker, if one is open. */
    private static Fragment backgroundPicker(ContainerActivity activity) {
        // Goes through the primary navigation fragment and its first child, then looks the tag up
        // in that child's manager; get(0) throws if the navigation fragment has no children.
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager()
                .getFragments().get(0).getChildFragmentManager().findFragmentByTag(UserBackgroundDialogFragment.TAG);
    }

    private static String title(ContainerActivity activity) {
        TextView title = activity.findViewById(R.id.tvTitle);
        // Null when no title view exists, and named.containsKey(null) is then false, so the wait
        // in the first test goes on.
        return title == null ? null : title.getText().toString();
    }

    /**
     * Collects the texts of non-empty TextViews depth-first, a parent before its children; it
     * records what a picker showed.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof check is part of the loop condition, so a view that is not a ViewGroup is
        // never cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static View rowTitled(FragmentActivity activity, String title) {
        // Searches the first view with id recycler in the activity's hierarchy.
        return find(activity.findViewById(R.id.recycler), title);
    }

    /**
     * Returns the RecyclerView's direct child that holds the matching text, so a click lands on
     * the whole row and not just its label; outside any RecyclerView the TextView itself comes
     * back.
     */
    private static View find(View view, String title) {
        if (view instanceof TextView && title.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    // For a RecyclerView the row at index i replaces the deeper match, so a row
                    // whose label reads the default-background string is returned as that row.
                    return view instanceof RecyclerView ? ((ViewGroup) view).getChildAt(i) : found;
                }
            }
        }
        // Null when nothing matches, including when the view itself is null.
        return null;
    }

    /** Waits for the picker dialog the row opened, taps its first item and gives the list it showed. */
    private static List<String> pickFirstInDialog(ContainerActivity activity) throws InterruptedException {
        // Uses the same path as backgroundPicker: pickers opened by a row are children of this
        // fragment.
        Fragment host = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0);
        DialogFragment[] dialog = new DialogFragment[1];
        // A DialogFragment whose view is not yet created, or whose list has no bound rows yet,
        // does not count.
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
        RecyclerView list = dialog[0].getView().findViewById(R.id.recycler);
        // Captured before the tap, which can close the dialog and discard its views.
        List<String> shown = texts(list);
        // Child 0 is the first bound row.
        list.getChildAt(0).performClick();
        // Runs the work the click posted to the main looper.
        ShadowLooper.idleMainLooper();
        return shown;
    }
}

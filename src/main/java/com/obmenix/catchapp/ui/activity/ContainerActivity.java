/*
 * Hosts the setup navigation graph in a separate activity and picks the start fragment from the
 * actionName in the launch extras. onCreate sets the layout and then calls setupStartDestination.
 * That method inflates setup_navigation, maps each supported action to its start fragment and
 * installs the graph with the launch extras as arguments. The SIMULATOR action instead shows a
 * preferences dialog and installs no graph. The chosen action stays in currentAction, which back
 * handling reads to decide whether the whole app ends.
 */
package com.obmenix.catchapp.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;

import com.obmenix.catchapp.network.rest.ApiClient;
import com.obmenix.catchapp.util.KeyboardEventListener;
import com.obmenix.dekraopelapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synevik.library.ContainerActivityArgs;
import com.synevik.library.NavigationHost;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;

import java.util.Objects;

public class ContainerActivity extends AppCompatActivity implements NavigationHost {

    private static final String TAG = ContainerActivity.class.getName();

    /**
     * Stays null if no nav controller was found; Objects.equals in onBackPressed tolerates that.
     */
    private String currentAction;

    /**
     * Looks up setup_nav_host_fragment and returns null when the layout lacks it.
     */
    public NavController getNavController() {
        final NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.setup_nav_host_fragment);

        return navHostFragment != null ? navHostFragment.getNavController() : null;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);
        // Must follow setContentView, since the nav host fragment comes from that layout.
        setupStartDestination();
    }

    @Override
    public void applyBrandConfiguration() {
        // nothing
    }

    @Override
    public void setBottomNavigationViewVisibility(final int visibility) {
        // nothing
    }

    @Override
    public void hideKeyboard() {
        KeyboardEventListener.hideKeyboard2(this);
    }

    /**
     * At the graph's start destination there is nothing to go up to, so the activity finishes. For
     * example, when opened with PRESET_FRAMES, back from presetsFramesFragment finishes the
     * activity, while one screen deeper it navigates up.
     */
    @Override
    public void navigateBack() {
        final NavController navController = getNavController();

        if (navController == null) {
            return;
        }

        if (navController.getCurrentDestination().getId() == navController.getGraph().getStartDestinationId()) {
            this.finish();
        } else {
            navController.navigateUp();
        }
    }

    @Override
    public View getHostView() {

        // Uses the window's decor view as host; returns null when there is no window.
        View view = null;

        Window window = getWindow();

        if (window != null) {
            view = window.getDecorView();
        }

        return view;
    }

    @Override
    public void navigate(final NavDirections directions) {
        Logger2.debug(TAG, "navigate()");

        try {
            final NavController navController = getNavController();

            if (navController != null) {
                final NavDestination currentDestination = navController.getCurrentDestination();

                // Same guard as the base activity, since NavController throws for an action the
                // current destination lacks.
                if (currentDestination != null && currentDestination.getAction(directions.getActionId()) != null) {
                    navController.navigate(directions);
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG, "" + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    @Override
    public void onBackPressed() {
        // During INITIAL_SETUP, back closes every activity in the task affinity and ends the
        // process with status 0 instead of returning to an earlier screen.
        if (Objects.equals(currentAction, "INITIAL_SETUP")) {
            finishAffinity();
            System.exit(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showProgress(boolean show) {
        // nothing
    }

    @Override
    public BottomNavigationView getBottomNavigationView() {
        // This activity has no bottom navigation, so callers receive null.
        return null;
    }

    public void setupStartDestination() {
        NavController navController = getNavController();

        if (navController == null) {
            return;
        }

        final ContainerActivityArgs bundle = ContainerActivityArgs.fromBundle(getIntent().getExtras());

        // Kept in a field so onBackPressed can check it later.
        currentAction = bundle.getActionName();

        final NavInflater navInflater = navController.getNavInflater();
        final NavGraph graph = navInflater.inflate(R.navigation.setup_navigation);

        // Switching on a null string throws NullPointerException, and an unlisted name throws
        // IllegalArgumentException, so every launch must carry a known action.
        switch (currentAction) {
            case "PRESET_COLLAGES":
                graph.setStartDestination(R.id.presetsCollageFragment);
                break;
            case "PRESET_FRAMES":
                graph.setStartDestination(R.id.presetsFramesFragment);
                break;
            case "INITIAL_SETUP":
                graph.setStartDestination(R.id.profileInitialSetupFragment);
                break;
            case "IMPORTER_SETUP":
                graph.setStartDestination(R.id.importerFragment);
                break;
            case "DMS_SETUP":
                graph.setStartDestination(R.id.dmsPagerFragment);
                break;
            case "CHAT":
                graph.setStartDestination(R.id.chatFragment);
                break;
            case "PROCESSING_FEATURES":
                graph.setStartDestination(R.id.setupProcessingFeaturesFragment);
                break;
            case "BACKGROUND_SETUP":
                graph.setStartDestination(R.id.backgroundSetupFragment);
                break;
            case "SIMULATOR":
                showSimulatorSwitches();
                // Returns before setGraph, so no fragment is shown under the dialog.
                return;
            default:
                throw new IllegalArgumentException("NOT SUPPORTED ACTION: " + currentAction);
        }

        // The launch extras become the start destination's arguments.
        navController.setGraph(graph, getIntent().getExtras());
    }

    /**
     * The test simulator's switches (ApiClient.Simulator), kept in the preferences under their
     * names; the activity closes with the dialog.
     */
    private void showSimulatorSwitches() {
        // Each key serves both as the dialog label and as the preference key.
        final String[] keys = {ApiClient.Simulator.TEST_PROCESS_VEHICLE, ApiClient.Simulator.PROCESS_VEHICLE_SIMULATE_ERROR,
                ApiClient.Simulator.TEST_CREATE_IMAGE, ApiClient.Simulator.CREATE_IMAGE_SIMULATE_ERROR,
                ApiClient.Simulator.TEST_UPLOAD_IMAGE, ApiClient.Simulator.UPLOAD_IMAGE_SIMULATE_ERROR};
        final SharedPreferences preferences = ServiceLocator.getInstance().getPreferences();
        // A switch that was never stored defaults to false.
        final boolean[] checked = new boolean[keys.length];
        for (int i = 0; i < keys.length; i++) {
            checked[i] = preferences.getBoolean(keys[i], false);
        }
        // Each toggle is saved at once with apply(), so a switch change is kept even if the dialog
        // is closed right after.
        new AlertDialog.Builder(this)
                .setTitle(R.string.test_simulator)
                .setMultiChoiceItems(keys, checked, (dialog, which, isChecked) -> preferences.edit().putBoolean(keys[which], isChecked).apply())
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}

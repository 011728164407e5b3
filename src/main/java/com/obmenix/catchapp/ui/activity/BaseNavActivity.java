/*
 * Base activity for screens hosted in the activity_main navigation host. onCreate applies the
 * theme, sets up the service locator and network status, and fills the repository, executor and
 * AppUpdate fields; it then calls the subclass's init() and fills the CameraX resolution cache on
 * the disk-I/O executor. A deep-link intent with DEEP_LINK=CAMERA is checked against the current
 * user off the main thread, and a match opens the camera on the UI thread. navigate() follows only
 * actions defined on the current destination, and an installed update is offered through a
 * confirmation dialog.
 */
package com.obmenix.catchapp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;

import com.obmenix.catchapp.db.entity.UserEntity;
import com.obmenix.catchapp.service.AppUpdate;
import com.obmenix.catchapp.util.CameraXUtil;
import com.obmenix.catchapp.util.KeyboardEventListener;
import com.obmenix.catchapp.util.NetworkStatusInfo;
import com.obmenix.dekraopelapp.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.synevik.library.AppExecutors;
import com.synevik.library.NavigationHost;
import com.synevik.library.Logger2;
import com.synevik.library.ServiceLocator;
import com.synevik.library.ActivityRestarter;
import com.synevik.library.UserDao2;

import java.util.Objects;

public abstract class BaseNavActivity extends AppCompatActivity implements NavigationHost,
        NetworkStatusInfo.NetworkStatusCallback, AppUpdate.UpdateInstalledListener {

    /**
     * Uses the runtime class, so log lines from a subclass carry the subclass's name.
     */
    private final String logTag = this.getClass().getName();

    /**
     * These three fields are null until onCreate assigns them, so subclasses may use them only
     * from init() onward.
     */
    protected UserDao2 userRepository;
    protected AppExecutors executors;
    protected AppUpdate appUpdate;

    /**
     * Resolutions are looked up only when nothing is cached yet; a CameraAccessException is only
     * logged and is not rethrown.
     */
    private void initCameraX() {
        try {
            if (CameraXUtil.getCameraDefaultSize() == null) {
                CameraXUtil.findAndCacheResolutions(this);
            }
        } catch (CameraAccessException e) {
            Logger2.debug(logTag, e.getMessage());
        }
    }

    /**
     * Does nothing when the host fragment is missing. With forceUpdate, the graph is re-inflated
     * with the subclass's start destination and installed before navigating, so the camera opens
     * above that destination.
     */
    private void navigateToCamera(final boolean forceUpdate, final Bundle bundle) {
        final NavController navController = getNavController();

        if (navController == null) {
            return;
        }

        if (forceUpdate) {
            final NavInflater navInflater = getNavController().getNavInflater();
            final NavGraph graph = navInflater.inflate(R.navigation.activity_main_graph);
            graph.setStartDestination(getStartDestinationId());

            navController.setGraph(graph);
        }

        // The deep-link extras (userId, vehicleId, DEEP_LINK) are passed on as the camera
        // destination's arguments.
        navController.navigate(R.id.cameraActivity2, bundle);
    }

    /**
     * Runs on the disk-I/O executor because it reads the repository, then hops to the UI thread to
     * navigate; a null current user or a different id skips navigation.
     */
    private void navigateToCameraIfUser(final String userId, final boolean forceUpdate,
                                        final Bundle bundle) {
        final UserEntity user = userRepository.getCurrentUser();

        if (user != null && Objects.equals(user.getId(), userId)) {
            runOnUiThread(() -> navigateToCamera(forceUpdate, bundle));
        }
    }

    private static void onUpdateCancelled(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed before completeUpdate2() runs.
     */
    private void onUpdateConfirmed(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        appUpdate.completeUpdate2();
    }

    private void initCameraXAsync() {
        executors.getDiskIO().execute(this::initCameraX);
    }

    /**
     * Returns null when the layout has no NavHostFragment under activity_main_host_container, so
     * callers must check the result.
     */
    public NavController getNavController() {
        final NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.activity_main_host_container);

        return navHostFragment != null ? navHostFragment.getNavController() : null;
    }

    @IdRes
    protected abstract int getStartDestinationId();

    /**
     * All three extras must be present, otherwise nothing happens, and only the "CAMERA" link is
     * acted on. For example, with extras {DEEP_LINK:"CAMERA", userId:"u1", vehicleId:"v1"} and
     * current user "u1", the camera opens; with current user "u2", nothing happens.
     */
    protected void handleDeepLink(Intent intent, final boolean forceUpdate) {
        final Bundle bundle = intent.getExtras();

        if (bundle == null) {
            return;
        }

        final String vehicleId = bundle.getString("vehicleId");
        final String deepLink = bundle.getString("DEEP_LINK");
        final String userId = bundle.getString("userId");

        if (userId == null || vehicleId == null || deepLink == null) {
            return;
        }

        if ("CAMERA".equals(deepLink)) {
            // Deferred to the disk executor because the user check reads the database.
            executors.getDiskIO().execute(
                    () -> navigateToCameraIfUser(userId, forceUpdate, bundle));
        }
    }

    @Override
    public void applyBrandConfiguration() {
        // nothing
    }

    @Override
    public void hideKeyboard() {
        KeyboardEventListener.hideKeyboard2(this);
    }

    @Override
    public void navigateBack() {
        getNavController().navigateUp();
    }

    @Override
    public View getHostView() {
        return findViewById(R.id.activity_main_host_container);
    }

    @Override
    public void navigate(final NavDirections directions) {
        Logger2.debug(logTag, "navigate()");

        try {
            final NavController navController = getNavController();

            if (navController != null) {
                final NavDestination currentDestination = navController.getCurrentDestination();

                // NavController throws IllegalArgumentException for an action unknown to the
                // current destination, so such calls are dropped quietly, for instance when the
                // destination has already changed.
                if (currentDestination != null &&
                        currentDestination.getAction(directions.getActionId()) != null) {
                    navController.navigate(directions);
                }
            }
        } catch (Exception e) {
            // Concatenation yields the exception's toString, which includes the class name.
            Logger2.error(logTag, "" + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onUpdateInstalled() {
        // Notification 201 is cancelled before the dialog appears; "ok" completes the update and
        // "no" only closes the dialog.
        ActivityRestarter.cancelNotification(this, 201);
        Logger2.debug(logTag, "onDownloaded()");

        new AlertDialog.Builder(this)
                .setTitle(R.string.update_available)
                .setMessage(R.string.do_you_want_to_update_app)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    onUpdateConfirmed(dialog, which);
                })
                .setNegativeButton(R.string.no, (dialog, which) -> onUpdateCancelled(dialog, which))
                .show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 101 is handed to AppUpdate only; every other code goes to super so
        // fragments still get their results.
        if (requestCode == 101) {
            if (appUpdate != null) {
                appUpdate.onActivityResult2(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that the window and views it creates use
        // it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Logger2.debug(logTag, "onCreate()");

        // Must run before the getInstance() calls below, which read the initialised locator.
        ServiceLocator.init2(this);
        NetworkStatusInfo.initialize(this);

        userRepository = ServiceLocator.getInstance().getDataRepository();
        executors = ServiceLocator.getInstance().getDatabaseHelper();
        appUpdate = new AppUpdate(this);

        // init() runs after the fields are set because subclasses use them there, for example
        // handleDeepLink needs executors.
        init();
        initCameraXAsync();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        final String action = intent.getAction();

        Logger2.debug(logTag, "onNewIntent() - action: " + action);

        // A camera intent keeps the current graph (forceUpdate false); ACTION_MAIN re-runs init()
        // and restarts the graph at loginFragment.
        if ("OPEN_CAMERA_ACTION".equals(action)) {
            handleDeepLink(intent, false);
        } else if (Intent.ACTION_MAIN.equals(action)) {
            init();

            final NavController navController = getNavController();

            if (navController != null) {
                final NavInflater navInflater = navController.getNavInflater();
                final NavGraph graph = navInflater.inflate(R.navigation.activity_main_graph);
                graph.setStartDestination(R.id.loginFragment);

                navController.setGraph(graph);
            }
        }
    }

    /**
     * Called from onCreate after setContentView and again on each ACTION_MAIN intent, so
     * implementations must tolerate repeat calls.
     */
    protected abstract void init();
}

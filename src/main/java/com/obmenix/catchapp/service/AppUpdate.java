/*
 * Checks Google Play for an app update when the activity is created and starts the Play Core
 * update flow. An immediate update is preferred. A flexible update also registers an install-state
 * listener that shows download progress, cancels the progress notification when the download
 * completes, and notifies the activity. The host activity must forward its results to
 * onActivityResult2 and may call completeUpdate2 to install a downloaded flexible update. On
 * ON_DESTROY the listener and all references are released.
 */
package com.obmenix.catchapp.service;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Resources;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmenix.dekraopelapp.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.synevik.library.ActivityRestarter;
import com.synevik.library.CompleteSnackbar;
import com.synevik.library.ProgressSnackbar;

public class AppUpdate implements LifecycleObserver {

    public interface UpdateInstalledListener {
        void onUpdateInstalled();
    }

    private final String tag = getClass().getName();

    private FragmentActivity activity;
    private Lifecycle lifecycle;
    private Resources resources;
    private final AppUpdateManager appUpdateManager;
    private UpdateInstalledListener updateInstalledListener;
    /**
     * Held in a field so that registerListener and unregisterListener receive the same instance.
     */
    private final InstallStateUpdatedListener installStateListener = this::handleInstallState;

    private CompleteSnackbar completeSnackbar;
    private ProgressSnackbar progressSnackbar;

    public AppUpdate(FragmentActivity activity) {
        Log.d(tag, "AppUpdate()");
        this.activity = activity;
        // Only an activity implementing the interface is told when a flexible download has
        // finished.
        if (activity instanceof UpdateInstalledListener) {
            this.updateInstalledListener = (UpdateInstalledListener) activity;
        }
        this.lifecycle = activity.getLifecycle();
        lifecycle.addObserver(this);

        resources = activity.getResources();

        appUpdateManager = AppUpdateManagerFactory.create(activity);

        // The id 201 is shared with the cancelNotification call made when the download completes.
        progressSnackbar = (ProgressSnackbar) new ProgressSnackbar(
                activity,
                201,
                resources.getString(R.string.update),
                resources.getString(R.string.current_progress))
                .setAutoCancel2(true)
                .setVisibility(0);

        completeSnackbar = (CompleteSnackbar) new CompleteSnackbar(
                activity,
                201,
                resources.getString(R.string.update),
                resources.getString(R.string.update_completed))
                .setAutoCancel2(false)
                .setVisibility(0);
    }

    /**
     * The update check runs once at ON_CREATE; its result arrives later through the success
     * listener.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void create() {
        requestUpdateInfo();
    }

    private void requestUpdateInfo() {
        Log.d(tag, "checkForUpdate()");

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::handleUpdateInfo);
    }

    private void handleUpdateInfo(AppUpdateInfo updateInfo) {
        // activity is null after ON_DESTROY, so a result that arrives after the activity is gone
        // is ignored.
        if (activity == null) {
            return;
        }
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            Log.d(tag, "checkForUpdate() - update available for download");

            if (updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                startUpdate2(updateInfo, AppUpdateType.IMMEDIATE);
            } else if (updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // Registered before the flow starts so download progress reaches
                // handleInstallState; the immediate paths never register it.
                appUpdateManager.registerListener(installStateListener);
                startUpdate2(updateInfo, AppUpdateType.FLEXIBLE);
            }
        } else if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            Log.d(tag, "checkForUpdate() - resume stalled update");
            // An update that was already started is resumed as an immediate update.
            startUpdate2(updateInfo, AppUpdateType.IMMEDIATE);
        } else if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
            Log.d(tag, "checkForUpdate() - update not available");
        } else {
            Log.d(tag, "checkForUpdate() - unknown state of update");
        }
    }

    private void startUpdate2(AppUpdateInfo updateInfo, int updateType) {
        Log.d(tag, "startUpdate() - updateType: " + updateType);

        try {
            if (appUpdateManager != null) {
                // Request code 101 is matched in onActivityResult2.
                appUpdateManager.startUpdateFlowForResult(updateInfo, updateType, activity, 101);
            }
        } catch (IntentSender.SendIntentException e) {
            Log.e(tag, "checkForUpdate() - error: ", e);
        }
    }

    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                Log.d(tag, "onActivityResult() - Update successful: " + resultCode);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.d(tag, "onActivityResult() - Update canceled by user");
                // Declining the update finishes the activity and ends the whole process, so the
                // app cannot be used without updating.
                activity.finish();
                System.exit(0);
            } else if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                Log.e(tag, "onActivityResult() - Unknown error while updates application");
            }
        }
    }

    private void handleInstallState(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADING) {
            long bytesDownloaded = state.bytesDownloaded();
            long totalDownloadedBytes = state.totalBytesToDownload();
            // Sizes are converted to thousands of bytes in int, total first and downloaded second.
            // For example, 5,250,000 total and 1,200,000 downloaded become 5250 and 1200.
            progressSnackbar.setProgress(
                    (int) (totalDownloadedBytes / 1000.0),
                    (int) (bytesDownloaded / 1000.0),
                    false).show();
        } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // Removes the progress notification posted under the same id 201.
            ActivityRestarter.cancelNotification(activity, 201);

            if (updateInstalledListener != null) {
                updateInstalledListener.onUpdateInstalled();
            }

        } else if (state.installStatus() == InstallStatus.CANCELED) {
            completeSnackbar
                    .setTitle(resources.getString(R.string.update))
                    .setText(resources.getString(R.string.update_canceled))
                    .show();
        } else if (state.installStatus() == InstallStatus.FAILED) {
            completeSnackbar
                    .setTitle(resources.getString(R.string.update))
                    .setText(resources.getString(R.string.update_failed))
                    .show();
        }
    }

    public void completeUpdate2() {
        Log.d(tag, "completeUpdate()");

        if (appUpdateManager != null) {
            // Play Core installs the downloaded flexible update and restarts the app.
            appUpdateManager.completeUpdate();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        unregister2();
    }

    /**
     * Called only from ON_DESTROY; after this, the null activity makes any late update-info result
     * return early.
     */
    private void unregister2() {
        Log.d(tag, "unregister()");

        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }

        updateInstalledListener = null;

        lifecycle.removeObserver(this);
        lifecycle = null;
        activity = null;
    }
}

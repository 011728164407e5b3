/*
 * Contract for an in-app update flow: getAppUpdateInfo yields the AppUpdateInfo that
 * startUpdateFlow takes together with an Activity and request code, registered listeners receive
 * install-state changes, and completeUpdate returns its own pending task.
 */
package com.synevik.library;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

public interface AppUpdateManager {
    void registerListener(@NonNull InstallStateUpdatedListener listener);

    void unregisterListener(@NonNull InstallStateUpdatedListener listener);

    @NonNull
    PendingTask<Void> completeUpdate();

    boolean startUpdateFlow(
            @NonNull AppUpdateInfo appUpdateInfo, int appUpdateType,
            @NonNull Activity activity, int requestCode
    ) throws IntentSender.SendIntentException;

    @NonNull
    PendingTask<AppUpdateInfo> getAppUpdateInfo();
}

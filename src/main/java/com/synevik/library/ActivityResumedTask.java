/*
 * Carries an activity and the lifecycle bridge that owns it. When doWork runs, it looks up the
 * measurement service for the bridge's context and reports the activity as resumed, passing the
 * wrapped activity and the startElapsedMillis inherited from the base task.
 */
package com.synevik.library;

import android.app.Activity;
import android.os.RemoteException;

final class ActivityResumedTask extends RemoteCallTask {
    final ActivityLifecycleBridge owner;
    final Activity activity;

    ActivityResumedTask(ActivityLifecycleBridge bridge, Activity lifecycleActivity) {
        super(bridge.context, true);
        owner = bridge;
        activity = lifecycleActivity;
    }

    @Override
    final void doWork() throws RemoteException {
        ServiceProvider.requireNonNull(MeasurementService.getService(owner.context))
                .onActivityResumed(ObjectWrapper.wrap(activity), startElapsedMillis);
    }
}

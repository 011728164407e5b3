/*
 * Forwards an activity's save-instance-state event to the remote measurement service. It wraps the
 * activity for the remote call and passes along the elapsed time captured when the task was built.
 */
package com.synevik.library;

import android.app.Activity;
import android.os.RemoteException;

final class SaveInstanceStateTask extends RemoteCallTask {
    final ActivityLifecycleBridge bridge;
    final Activity activity;
    final AppInstanceIdCallback savedState;

    SaveInstanceStateTask(ActivityLifecycleBridge bridge, Activity activity, AppInstanceIdCallback savedState) {
        super(bridge.service, true);
        this.bridge = bridge;
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    final void doWork() throws RemoteException {
        // Exceptions from the service lookup or from the call are caught and reported by
        // RemoteCallTask.run, because reportErrors is true here.
        ServiceProvider.checkNotNull(MeasurementService.getRemoteService(this.bridge.service)).onActivitySaveInstanceState(ObjectWrapper.wrap(this.activity), this.savedState, this.startElapsedMillis);
    }
}

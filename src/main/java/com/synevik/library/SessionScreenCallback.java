/*
 * Forwards an activity-created event to the measurement screen service when run. From any saved
 * state it copies only the nested screen-service Bundle into a new bundle. It then passes the
 * wrapped activity, that bundle and the inherited callback to the service obtained from
 * ScreenServiceProvider.
 */
package com.synevik.library;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

final class SessionScreenCallback extends BaseScreenCallback {
    final MeasurementHost host;
    final Bundle savedInstanceState;
    final Activity activity;

    SessionScreenCallback(MeasurementHost measurementHost, Bundle bundle, Activity activity) {
        super(measurementHost.context, true);
        this.host = measurementHost;
        this.savedInstanceState = bundle;
        this.activity = activity;
    }

    @Override
    final void run() throws RemoteException {
        // With no saved state, null is forwarded. Saved state lacking the entry, or holding a
        // non-Bundle value, yields an empty bundle instead.
        Bundle bundle = null;
        if (this.savedInstanceState != null) {
            bundle = new Bundle();
            // Only the screen service entry is forwarded
            if (this.savedInstanceState.containsKey("com.google.app_measurement.screen_service")) {
                Object obj = this.savedInstanceState.get("com.google.app_measurement.screen_service");
                if (obj instanceof Bundle) {
                    bundle.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                }
            }
        }
        ScreenServiceProvider.getService(MeasurementInternal.getDelegate(this.host.context)).onActivityCreated(ObjectWrapper.wrap(this.activity), bundle, this.callback);
    }
}

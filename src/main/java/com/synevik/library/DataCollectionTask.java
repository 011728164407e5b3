/*
 * Remote call task that, when run, asks the owner's measurement service to turn data collection on
 * or off, using the flag given at construction.
 */
package com.synevik.library;

import android.os.RemoteException;

final class DataCollectionTask extends RemoteCallTask {
    final MeasurementService owner;
    final boolean enabled;

    DataCollectionTask(MeasurementService owner, boolean enabled) {
        super(owner, true);
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    final void doWork() throws RemoteException {
        ServiceProvider.checkNotNull(MeasurementService.getService(this.owner)).setDataCollectionEnabled(this.enabled);
    }
}

/*
 * Wraps one remote call that passes the stored Bundle of default event parameters to the remote
 * service looked up from the owner.
 */
package com.synevik.library;

import android.os.Bundle;
import android.os.RemoteException;

final class SetDefaultEventParametersTask extends RemoteCallTask {

    final MeasurementService owner;
    final Bundle eventParameters;

    SetDefaultEventParametersTask(MeasurementService owner, Bundle defaultEventParameters) {
        super(owner, true);
        this.owner = owner;
        this.eventParameters = defaultEventParameters;
    }

    @Override
    final void doWork() throws RemoteException {
        // The service lookup happens at run time, not at construction.
        ServiceProvider.requireNonNull(MeasurementService.getRemoteService(this.owner)).setDefaultEventParameters(eventParameters);
    }
}

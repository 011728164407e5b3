/*
 * Wraps one remote call that sends a user property (name, value, wrapped object and override flag)
 * to the remote service looked up from the owner.
 */
package com.synevik.library;

import android.os.RemoteException;

final class SetUserPropertyTask extends RemoteCallTask {

    final MeasurementService owner;
    final String name;
    final String value;
    final Object propertyValue;
    final boolean overrideFlag;

    SetUserPropertyTask(MeasurementService owner, String name, String value, Object userProperty,
                        boolean overrideProperty) {
        super(owner, true);
        this.owner = owner;
        this.name = name;
        this.value = value;
        this.propertyValue = userProperty;
        this.overrideFlag = overrideProperty;
    }

    @Override
    final void doWork() throws RemoteException {
        // The object is wrapped through ObjectWrapper.wrap before sending, and startTimeMillis is
        // inherited from RemoteCallTask rather than set here.
        ServiceProvider.requireNonNull(MeasurementService.getRemoteService(this.owner)).setUserProperty(this.name, this.value,
                ObjectWrapper.wrap(this.propertyValue), this.overrideFlag, this.startTimeMillis);
    }
}

/*
 * Binder interface for location requests in which every method can throw RemoteException. It has
 * three deprecated legacy calls, plus a request and remove pair keyed by a LocationReceiver that
 * report through a StatusCallback.
 */
package com.synevik.library;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

public interface LocationService extends IInterface {
    @Deprecated
    void requestLegacyLocationUpdates(LegacyLocationRequest request, LegacyLocationCallback callback) throws RemoteException;
    @Deprecated
    void removeLegacyLocationUpdates(LegacyUpdateRemoval removal) throws RemoteException;
    @Deprecated
    Location getLastLocation() throws RemoteException;

    void requestLocationUpdates(LocationReceiver receiver, LocationRequest locationRequest, StatusCallback callback) throws RemoteException;
    void removeLocationUpdates(LocationReceiver receiver, StatusCallback callback) throws RemoteException;
}

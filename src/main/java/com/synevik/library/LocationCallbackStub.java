/*
 * Binder stub for the fused location provider callback interface descriptor. Transaction 1 reads a
 * LocationProviderResult and passes it to onResult, transaction 2 calls cancel, and any other code
 * is reported as unhandled.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class LocationCallbackStub extends BinderStubBase implements LocationCallback {
    public LocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    protected final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            LocationProviderResult result = (LocationProviderResult) ParcelUtils.readParcelable(parcel, LocationProviderResult.CREATOR);
            // Checks that the parcel holds no unread data after the result before it is delivered.
            ParcelUtils.ensureFullyRead(parcel);
            onResult(result);
            return true;
        } else if (i != 2) {
            return false;
        } else {
            cancel();
            return true;
        }
    }
}

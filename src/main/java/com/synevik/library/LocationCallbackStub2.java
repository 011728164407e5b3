/*
 * Receives location callbacks over Binder. Incoming transaction codes are decoded into calls on
 * the abstract callback methods: code 1 carries a LocationResult, code 2 a LocationAvailability,
 * and code 3 carries no payload and signals removal. asInterface turns a binder into the callback
 * interface, either directly or through a proxy. The descriptor string passed to the base must
 * match the one used in asInterface.
 */
package com.synevik.library;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub2 extends BinderStubBase implements LocationCallbackInterface
{
    public LocationCallbackStub2() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    public static LocationCallbackInterface asInterface(final IBinder binder) {
        // When the binder lives in this process and implements the interface, it is returned as
        // is. Otherwise calls go through a LocationCallbackProxy. A null binder throws
        // NullPointerException.
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
        if (queryLocalInterface instanceof LocationCallbackInterface) {
            return (LocationCallbackInterface)queryLocalInterface;
        }
        return new LocationCallbackProxy(binder);
    }

    @Override
    protected final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Unknown codes return false so they are not treated as handled.
        switch (code) {
            default: {
                return false;
            }
            case 3: {
                this.onRemoved();
                return true;
            }
            case 2: {
                final LocationAvailability availability = (LocationAvailability) ParcelUtils.readParcelable(data, LocationAvailability.CREATOR);
                // The payload is read and checked before the callback runs, so the callback only
                // sees a decoded value.
                ParcelUtils.ensureFullyRead(data);
                this.onLocationAvailability(availability);
                return true;
            }
            case 1: {
                final LocationResult result = (LocationResult) ParcelUtils.readParcelable(data, LocationResult.CREATOR);
                ParcelUtils.ensureFullyRead(data);
                this.onLocationResult(result);
                return true;
            }
        }
    }
}

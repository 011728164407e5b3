/*
 * Client-side base for Binder calls. A subclass takes a parcel stamped with the interface token
 * from obtainParcel and writes its arguments. It then hands the parcel to transactAndReadException
 * or transactOneWay, both of which recycle it, so the request must not be reused afterwards.
 */
package com.synevik.library;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy implements IInterface {
    private final IBinder reference;
    private final String token;

    protected RemoteInterfaceProxy(IBinder ref, String interfaceToken) {
        reference = ref;
        token = interfaceToken;
    }

    @Override
    public final IBinder asBinder() {
        return reference;
    }

    protected final Parcel obtainParcel() {
        Parcel p = Parcel.obtain();
        // The token lets the receiving side check that the call targets the expected interface.
        p.writeInterfaceToken(token);
        return p;
    }

    protected final void transactAndReadException(int code, Parcel request) throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            reference.transact(code, request, response, 0);
            // Rethrows any exception the remote side wrote into the reply; both parcels are
            // recycled even when it throws.
            response.readException();
        } finally {
            request.recycle();
            response.recycle();
        }
    }

    protected final void transactOneWay(int code, Parcel request) throws RemoteException {
        try {
            // One-way calls pass no reply parcel and return without waiting for the remote side.
            reference.transact(code, request, null, IBinder.FLAG_ONEWAY);
        } finally {
            request.recycle();
        }
    }
}

/*
 * Base for client-side Binder proxies. Subclasses get a parcel that already carries the interface
 * token from createWriteParcel and write their arguments into it. They then call transact or
 * transactForResult, which send the call synchronously and rethrow any exception the remote side
 * wrote into the reply.
 */
package com.synevik.library;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final IBinder asBinder() {
        return this.binder;
    }

    protected final Parcel createWriteParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * Recycles data in every case. On success it returns the reply, which the caller must read and
     * recycle; on a RuntimeException it recycles the reply before rethrowing.
     */
    protected final Parcel transactForResult(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();

        Parcel result;
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
            result = reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }

        return result;
    }

    protected final void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }

    }

}

/*
 * A binder interface with a single onResult(Status) callback. Its stub handles transaction code 1
 * by reading a Status with Status.CREATOR through qq4.a, calling qq4.b on the parcel, and then
 * calling onResult.
 */
package com.synevik.library;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {

    void onResult(@NonNull Status status) throws RemoteException;

    abstract class StatusCallbackStub extends BinderStub implements StatusCallback {

        public StatusCallbackStub() {
            super("com.google.android.gms.common.api.internal.IStatusCallback");
        }

        @Override
        protected final boolean handleTransaction(int code, @NonNull Parcel data, @NonNull Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    Status status = (Status) qq4.a(data, Status.CREATOR);
                    qq4.b(data);
                    this.onResult(status);
                    return true;

                default:
                    // Returns false for any other transaction code.
                    return false;
            }
        }
    }

}

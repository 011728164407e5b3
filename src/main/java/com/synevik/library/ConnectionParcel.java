/*
 * Parcelable that carries a version, an optional binder, a ConnectionStatus2 and two flags. It is
 * written field by field through ParcelWriter, and ConnectionParcelCreator serves as its CREATOR.
 * Equality looks only at the connection info and the binder's interface proxy.
 */
package com.synevik.library;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class ConnectionParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionParcel> CREATOR = new ConnectionParcelCreator();

    final int version;

    @Nullable
    final IBinder binder;

    private final ConnectionStatus2 connectionInfo;

    private final boolean fromCache;

    private final boolean forceRefresh;

    ConnectionParcel(int version, @Nullable IBinder binder, ConnectionStatus2 connectionInfo, boolean fromCache, boolean forceRefresh) {
        this.version = version;
        this.binder = binder;
        this.connectionInfo = connectionInfo;
        this.fromCache = fromCache;
        this.forceRefresh = forceRefresh;
    }

    /**
     * version, fromCache and forceRefresh are ignored, so two parcels that differ only in those
     * compare equal. connectionInfo must be non-null on this side.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionParcel)) {
            return false;
        }
        ConnectionParcel connectionParcel = (ConnectionParcel) obj;
        return this.connectionInfo.equals(connectionParcel.connectionInfo) && Equality.areEqual(getBinderProxy(), connectionParcel.getBinderProxy());
    }

    public final ConnectionStatus2 getConnectionInfo() {
        return this.connectionInfo;
    }

    @Nullable
    public final ClientInterface getBinderProxy() {
        // A new interface proxy is obtained from the binder on each call; a missing binder gives
        // null.
        IBinder iBinder = this.binder;
        if (iBinder == null) {
            return null;
        }
        return ClientInterface.Stub.asInterface(iBinder);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written with ids 1 to 5 between beginObjectHeader and finishObjectHeader,
        // which takes the value that begin returned; changing an id changes the written layout.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeIBinder(parcel, 2, this.binder, false);
        ParcelWriter.writeParcelable(parcel, 3, this.connectionInfo, flags, false);
        ParcelWriter.writeBoolean(parcel, 4, this.fromCache);
        ParcelWriter.writeBoolean(parcel, 5, this.forceRefresh);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}

/*
 * Parcelable result holding a version, a ConnectionStatus2 payload and an optional
 * ConnectionParcel, with ResponseParcelCreator as its CREATOR. When present, the ConnectionParcel
 * is written nested inside this object's parcel output.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class ResultPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResultPayload> CREATOR = new ResponseParcelCreator();

    final int version;
    private final ConnectionStatus2 payload;

    @Nullable
    private final ConnectionParcel extras;

    ResultPayload(int version, ConnectionStatus2 payload, @Nullable ConnectionParcel extras) {
        this.version = version;
        this.payload = payload;
        this.extras = extras;
    }

    public final ConnectionStatus2 getPayload() {
        return this.payload;
    }

    @Nullable
    public final ConnectionParcel getExtras() {
        return this.extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes ids 1 to 3 inside one object header; extras goes through the same writeParcelable
        // call even when it is null.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.payload, flags, false);
        ParcelWriter.writeParcelable(parcel, 3, this.extras, flags, false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}

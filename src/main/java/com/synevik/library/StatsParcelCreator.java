/*
 * Parcelable.Creator that rebuilds a StatsParcel from a SafeParcelable-format parcel.
 * createFromParcel reads the object header to find the end position and reads fields by id until
 * it reaches that end. It then passes all nine values to the StatsParcel constructor in id order.
 * newArray supplies typed arrays for the Parcelable machinery.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatsParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object's data; the loop below must not read past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: zero or null, except field9.
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        int field8 = 0;
        long field4 = 0L;
        long field5 = 0L;
        String field6 = null;
        String field7 = null;
        // Defaults to -1 rather than 0 when id 9 is missing.
        int field9 = -1;
        while (parcel.dataPosition() < end) {
            // Each header carries a field id and its size; the id picks the reader below.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    field9 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped using the size in their header, so newer writers
                    // with extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the read position ended anywhere other than the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatsParcel(field1, field2, field3, field4, field5, field6, field7, field8, field9);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as StatsParcel[] so the result can be cast to that array type.
        return new StatsParcel[size];
    }
}

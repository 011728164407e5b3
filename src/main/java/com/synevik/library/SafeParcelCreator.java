/*
 * Rebuilds a ParcelData from a parcel holding id-tagged fields. It reads one field at a time until
 * the parcel position reaches end, stores the fields it knows, and calls SafeParcelReader.h with
 * end before constructing the result.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.v(parcel);
        // Fields missing from the parcel keep these defaults: -1 for both longs and 1 for both
        // ints.
        long firstLong = -1L;
        long secondLong = -1L;
        int firstInt = 1;
        int secondInt = 1;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.o(parcel);
            int fieldId = SafeParcelReader.i(header);
            // Ids 1 and 2 fill the ints and ids 3 and 4 the longs; any other id passes its header
            // to SafeParcelReader.u and stores nothing.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            SafeParcelReader.u(parcel, header);
                        } else {
                            secondLong = SafeParcelReader.r(parcel, header);
                        }
                    } else {
                        firstLong = SafeParcelReader.r(parcel, header);
                    }
                } else {
                    secondInt = SafeParcelReader.q(parcel, header);
                }
            } else {
                firstInt = SafeParcelReader.q(parcel, header);
            }
        }

        SafeParcelReader.h(parcel, end);
        // Arguments follow field-id order: ids 1, 2, 3 and 4 become the first through fourth
        // arguments.
        return new ParcelData(firstInt, secondInt, firstLong, secondLong);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelData[size];
    }
}

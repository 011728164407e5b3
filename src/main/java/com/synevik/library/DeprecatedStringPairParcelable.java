/*
 * Defines a deprecated string-pair subclass of StringPairParcelable that stores nothing of its
 * own. It adds only the Parcelable.Creator that Android needs to rebuild it from a Parcel. Storage
 * and parceling of the two strings live in the superclass.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class DeprecatedStringPairParcelable extends StringPairParcelable {

    /**
     * Android looks up this public static CREATOR field by name when unparceling; createFromParcel
     * delegates to the Parcel constructor and newArray returns an empty array of the requested
     * size.
     */
    public static final Parcelable.Creator<DeprecatedStringPairParcelable> CREATOR =
            new Parcelable.Creator<DeprecatedStringPairParcelable>() {
                @Override
                public DeprecatedStringPairParcelable createFromParcel(Parcel p1) {
                    return new DeprecatedStringPairParcelable(p1);
                }

                @Override
                public DeprecatedStringPairParcelable[] newArray(int p1) {
                    return new DeprecatedStringPairParcelable[p1];
                }
            };

    public DeprecatedStringPairParcelable(String first, String second) {
        super(first, second);
    }

    /**
     * Reads the pair back in whatever order the superclass constructor expects.
     */
    DeprecatedStringPairParcelable(Parcel in) {
        super(in);
    }
}

/*
 * Immutable ID3 metadata frame with the fixed id "----" that carries three strings, domain,
 * description and value, and can travel through an Android Parcel. writeToParcel and the Parcel
 * constructor must move the strings in one order, equals and hashCode both cover all three
 * strings, and toString prints the id, domain and description.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.util.Util;

@Deprecated
public final class DomainDescriptionFrame extends Id3Frame
{
    /**
     * Android rebuilds Parcelable objects through this public static CREATOR, which hands the
     * Parcel to the package-private constructor.
     */
    public static final Parcelable.Creator<DomainDescriptionFrame> CREATOR = new Parcelable.Creator<DomainDescriptionFrame>() {
        @Override
        public DomainDescriptionFrame createFromParcel(Parcel in) {
            return new DomainDescriptionFrame(in);
        }

        @Override
        public DomainDescriptionFrame[] newArray(int size) {
            return new DomainDescriptionFrame[size];
        }
    };
    public final String domain;
    public final String description;
    public final String value;

    public DomainDescriptionFrame(String domain, String description, String value)
    {
        // The frame id is fixed here and never written to the Parcel, so the Parcel constructor
        // sets the same id again.
        super("----");
        this.domain = domain;
        this.description = description;
        this.value = value;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DomainDescriptionFrame other = (DomainDescriptionFrame) obj;
        return Util.areEqual(this.description, other.description) && Util.areEqual(this.domain, other.domain) && Util.areEqual(this.value, other.value);
    }

    @Override
    public int hashCode() {
        // Seeded at 527 with multiplier 31, counting null as 0; with all three strings null the
        // result goes 527, then 16337, then 506447.
        int result = 527 + (domain != null ? domain.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        String s = this.id;
        String s1 = this.domain;
        // String.valueOf turns a null id or domain into "null", so the capacity estimate never
        // throws; the StringBuilder grows past it when needed.
        return (new StringBuilder(String.valueOf(s).length() + 20 + String.valueOf(s1).length())).append(s).append(": domain=").append(s1).append(", description=").append(this.description).toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // same order as read back in DomainDescriptionFrame(Parcel)
        parcel.writeString(this.domain);
        parcel.writeString(this.description);
        parcel.writeString(this.value);
    }

    DomainDescriptionFrame(Parcel in) {
        super("----");
        // Reads must follow writeToParcel's order; swapping two reads would put one string into
        // another field without any error.
        this.domain = Util.castNonNull(in.readString());
        this.description = Util.castNonNull(in.readString());
        this.value = Util.castNonNull(in.readString());
    }
}

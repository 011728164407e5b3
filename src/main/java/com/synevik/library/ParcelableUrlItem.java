/*
 * Stores an ID3 frame with an id, an optional label and a url, and moves it across processes as a
 * Parcelable. Equality and hashing cover all three fields. Writing and reading must keep the same
 * field order.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.util.Util;

@Deprecated
public final class ParcelableUrlItem extends Id3Frame {

    @Nullable
    public final String label;
    public final String url;

    public ParcelableUrlItem(String id, @Nullable String label, String url) {
        super(id);
        this.label = label;
        this.url = url;
    }


    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ParcelableUrlItem.class != obj.getClass()) {
            return false;
        }
        ParcelableUrlItem other = (ParcelableUrlItem) obj;
        // id is compared with equals, so it must be non-null. The label and url comparisons accept
        // nulls on either side.
        boolean equal = this.id.equals(other.id)
                && Util.areEqual(this.label, other.label)
                && Util.areEqual(this.url, other.url);
        return equal;
    }


    @Override
    public int hashCode() {
        // Computes ((527 + idHash) * 31 + labelHash) * 31 + urlHash, with null counting as 0. For
        // example, an id hash of 1 with a null label and a null url gives (528 * 31) * 31 =
        // 507408.
        int seed = 527;
        int idHash = (seed + this.id.hashCode()) * 31;
        int urlHash = 0;
        int hashCode = (idHash + (this.label != null ? this.label.hashCode() : 0)) * 31;
        if (this.url != null) {
            urlHash = this.url.hashCode();
        }
        return hashCode + urlHash;
    }

    @Override
    public String toString() {
        return this.id + ": url=" + this.url;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order id, label, url. The Parcel constructor reads them back
        // in that same order, so reordering either side corrupts the fields.
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<ParcelableUrlItem> CREATOR = new Parcelable.Creator<ParcelableUrlItem>() {
        @Override
        public ParcelableUrlItem createFromParcel(Parcel in) {
            return new ParcelableUrlItem(in);
        }

        @Override
        public ParcelableUrlItem[] newArray(int size) {
            return new ParcelableUrlItem[size];
        }
    };

    /**
     * id and url are treated as non-null through Util.castNonNull, while label may come back null.
     */
    ParcelableUrlItem(Parcel in) {
        super(Util.castNonNull(in.readString()));
        this.label = in.readString();
        this.url = Util.castNonNull(in.readString());
    }
}

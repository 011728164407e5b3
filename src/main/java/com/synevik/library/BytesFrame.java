/*
 * An ID3 metadata frame that keeps its frame id and an uninterpreted byte payload. It can travel
 * through a Parcel, and two frames are equal only when both the id and the byte contents match.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.util.Util;

@Deprecated
public final class BytesFrame extends Id3Frame {
    public static final Parcelable.Creator<BytesFrame> CREATOR = new Parcelable.Creator<BytesFrame>() {
        @Override
        public BytesFrame createFromParcel(Parcel parcel) {
            return new BytesFrame(parcel);
        }

        @Override
        public BytesFrame[] newArray(int size) {
            return new BytesFrame[size];
        }
    };
    public final byte[] bytes;

    public BytesFrame(String id, byte[] bytes) {
        super(id);
        this.bytes = bytes;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // The check compares exact classes rather than using instanceof, so only another
        // BytesFrame can compare equal, and the byte arrays are compared element by element
        // instead of by reference.
        if (obj != null && BytesFrame.class == obj.getClass()) {
            BytesFrame bytesFrame = (BytesFrame) obj;
            if (!this.id.equals(bytesFrame.id) || !Arrays.equals(this.bytes, bytesFrame.bytes)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Both fields are mixed with the usual seeded 31-multiplier scheme, and Arrays.hashCode
        // hashes the contents, so frames that are equal under equals always get the same hash.
        return ((this.id.hashCode() + 527) * 31) + Arrays.hashCode(this.bytes);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The id is written before the bytes, and the Parcel constructor reads them back in that
        // same order, so changing one side means changing the other.
        parcel.writeString(this.id);
        parcel.writeByteArray(this.bytes);
    }

    BytesFrame(Parcel parcel) {
        super(Util.castNonNull(parcel.readString()));
        this.bytes = Util.castNonNull(parcel.createByteArray());
    }
}

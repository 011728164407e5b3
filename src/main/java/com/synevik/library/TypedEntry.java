/*
 * Carries a parcelable entry made of two type numbers, a tag, optional label and source, flags, an
 * item list and an optional parent entry. equals compares all eight fields, hashCode uses only
 * majorType, tag, label and source, toString gives a short form, and writeToParcel writes each
 * field under its own id.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

public final class TypedEntry extends t0 {
    public static final Parcelable.Creator<TypedEntry> CREATOR = new EntryCreator();

    static {
        android.os.Process.myUid();
        android.os.Process.myPid();
    }

    private final int majorType;
    private final int minorType;

    @Nullable
    private final String label;

    @Nullable
    private final String source;

    @Nullable
    private final TypedEntry parent;
    private final List items;
    private final String tag;
    private final int flags;

    TypedEntry(int majorType, int minorType, String tag, @Nullable String label,
               @Nullable String source, int flags, List items, @Nullable TypedEntry parent) {
        this.majorType = majorType;
        this.minorType = minorType;
        this.tag = tag;
        this.label = label;
        this.source = source;
        this.flags = flags;
        this.items = cf5.r(items);
        this.parent = parent;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        // Non-TypedEntry and null arguments return false; tag must be non-null because it is
        // dereferenced here and in toString.
        if (object instanceof TypedEntry) {
            TypedEntry other = (TypedEntry) object;
            return this.majorType == other.majorType
                    && this.minorType == other.minorType
                    && this.flags == other.flags
                    && this.tag.equals(other.tag)
                    && Equality2.equal(this.label, other.label)
                    && Equality2.equal(this.source, other.source)
                    && Equality2.equal(this.parent, other.parent)
                    && this.items.equals(other.items);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{majorType, tag, label, source});
    }

    @Override
    public final String toString() {
        // 18 plus the tag and label lengths only sizes the builder up front; longer output still
        // grows it.
        int length = 18 + tag.length();
        if (label != null) {
            length += label.length();
        }
        StringBuilder sb = new StringBuilder(length);
        sb.append(majorType);
        sb.append("/");
        sb.append(tag);
        if (label != null) {
            sb.append("[");
            // A label beginning with the tag is printed without that prefix: majorType 3, tag
            // "app", label "app.main" gives "3/app[.main]".
            if (label.startsWith(tag)) {
                sb.append(label, tag.length(), label.length());
            } else {
                sb.append(label);
            }
            sb.append("]");
        }
        if (source != null) {
            sb.append("/");
            // The source is shown only as the hex of its string hash, e.g. source "ab" gives
            // "/c21".
            sb.append(Integer.toHexString(source.hashCode()));
        }
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value from beginObjectHeader is handed to finishObjectHeader once all fields are
        // written; field ids differ from constructor order, with flags as id 5 and source as id 6.
        int start = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, this.majorType);
        ParcelWriter.writeInt(out, 2, this.minorType);
        ParcelWriter.writeString(out, 3, this.tag, false);
        ParcelWriter.writeString(out, 4, this.label, false);
        ParcelWriter.writeInt(out, 5, this.flags);
        ParcelWriter.writeString(out, 6, this.source, false);
        // The flags passed here are the Parcelable write flags parameter, not the entry's own
        // flags field written as id 5.
        ParcelWriter.writeParcelable(out, 7, this.parent, flags, false);
        ParcelWriter.writeTypedList(out, 8, this.items, false);
        ParcelWriter.finishObjectHeader(out, start);
    }
}

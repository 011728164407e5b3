/*
 * Parcelable text style holding spans, two colours, a font name, a size ratio, a caption and a
 * visibility flag in public final fields. It is written through ParcelWriter, and
 * TextStyleParcelCreator serves as its CREATOR.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextStyleParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TextStyleParcel> CREATOR = new TextStyleParcelCreator();
    public final TextSpan[] spans;
    public final ColorValue primaryColor;
    public final ColorValue secondaryColor;
    public final String fontName;
    public final float sizeRatio;
    public final String caption;
    public final boolean visible;

    public TextStyleParcel(TextSpan[] spans, ColorValue primaryColor, ColorValue secondaryColor, String fontName, float sizeRatio, String caption, boolean visible) {
        // The spans array is stored as passed, so later changes the caller makes to it are visible
        // here.
        this.spans = spans;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.fontName = fontName;
        this.sizeRatio = sizeRatio;
        this.caption = caption;
        this.visible = visible;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids run from 2 to 8 in declaration order; no field is written with id 1.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelableArray(parcel, 2, this.spans, flags, false);
        ParcelWriter.writeParcelable(parcel, 3, this.primaryColor, flags, false);
        ParcelWriter.writeParcelable(parcel, 4, this.secondaryColor, flags, false);
        ParcelWriter.writeString(parcel, 5, this.fontName, false);
        ParcelWriter.writeFloat(parcel, 6, this.sizeRatio);
        ParcelWriter.writeString(parcel, 7, this.caption, false);
        ParcelWriter.writeBoolean(parcel, 8, this.visible);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}

/*
 * A Parcelable result holding an extras Bundle, an array of ResultItem, an int mode and an
 * optional DetectionConfigHolder. writeToParcel writes them through ParcelWriter as fields 1 to 4,
 * and ResultParcelCreator builds instances through CREATOR.
 */
package com.synevik.library;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class ResultParcel extends t0 {

    public static final Parcelable.Creator<ResultParcel> CREATOR = new ResultParcelCreator();
    Bundle extras;
    ResultItem[] items;
    int mode;
    @Nullable DetectionConfigHolder errorInfo;

    ResultParcel(Bundle bundle, ResultItem[] itemArr, int i, @Nullable DetectionConfigHolder errorInfoParcel) {
        this.extras = bundle;
        this.items = itemArr;
        this.mode = i;
        this.errorInfo = errorInfoParcel;
    }

    public ResultParcel() {}

    @Override
    public final void writeToParcel(Parcel out, int flag) {
        // The position returned here must be passed to finishHeader, which closes the header after
        // all four fields are written.
        int beginHeader = ParcelWriter.beginHeader(out);
        ParcelWriter.writeBundle(out, 1, this.extras, false);
        ParcelWriter.writeTypedArray(out, 2, this.items, flag, false);
        ParcelWriter.writeInt(out, 3, this.mode);
        ParcelWriter.writeParcelable(out, 4, this.errorInfo, flag, false);
        ParcelWriter.finishHeader(out, beginHeader);
    }
}

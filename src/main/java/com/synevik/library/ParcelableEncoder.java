/*
 * Serializes subtitle cues to bytes: each cue becomes a Bundle, the list is stored under key "c"
 * in an outer Bundle, and that Bundle is marshalled through a pooled Parcel.
 */
package com.synevik.library;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.BundleableUtil;

@Deprecated
public final class ParcelableEncoder {
    public byte[] encodeList(List<Cue> cues) {
        ArrayList arrayList = BundleableUtil.toBundleArrayList(cues);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", arrayList);
        Parcel obtain = Parcel.obtain();
        obtain.writeBundle(bundle);
        byte[] marshall = obtain.marshall();
        // The Parcel goes back to the pool only after marshall has copied its contents out.
        obtain.recycle();
        return marshall;
    }

    public ParcelableEncoder() {
    }
}

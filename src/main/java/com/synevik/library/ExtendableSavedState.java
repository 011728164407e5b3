/*
 * Saved view state that carries, besides the parent's state, a map of named child Bundles through
 * a Parcel. writeToParcel writes the parent state, then the entry count, then every key as a
 * string array, then every Bundle as a typed array. The private Parcel constructor reads them back
 * in that same order and rebuilds the map by index. Android rebuilds instances through CREATOR,
 * which passes the class loader when it is given one and null otherwise.
 */
package com.synevik.library;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
    public static final Creator<ExtendableSavedState> CREATOR = new ClassLoaderCreator<ExtendableSavedState>() {
        @Nullable
        public ExtendableSavedState createFromParcel(@NonNull Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        @NonNull
        public ExtendableSavedState createFromParcel(@NonNull Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @NonNull
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    /**
     * Child state Bundles keyed by name; empty after the public constructor, filled from the
     * parcel otherwise.
     */
    @NonNull
    public final SimpleArrayMap<String, Bundle> childStates;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        childStates = new SimpleArrayMap<>();
    }

    private ExtendableSavedState(@NonNull Parcel in, ClassLoader loader) {
        super(in, loader);
        int size = in.readInt();

        // These reads must mirror the write order in writeToParcel; keys[i] pairs with states[i],
        // so reordering either side would misalign the map.
        String[] keys = new String[size];
        in.readStringArray(keys);

        Bundle[] states = new Bundle[size];
        in.readTypedArray(states, Bundle.CREATOR);

        childStates = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            childStates.put(keys[i], states[i]);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states="
                + childStates
                + "}";
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        int size = childStates.size();

        dest.writeInt(size);

        // Both arrays are filled by the same index, so the key and Bundle of each entry share a
        // position.
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];

        for (int i = 0; i < size; i++) {
            keys[i] = childStates.keyAt(i);
            states[i] = childStates.valueAt(i);
        }

        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }
}

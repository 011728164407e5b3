/*
 * Immutable parcelable that carries a DetectionConfig, two flags, a priority and two optional int
 * arrays. writeToParcel writes each value under field numbers 1 through 6, inside a header block
 * that it opens first and closes last.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DetectionConfigHolder extends AbstractSafeParcelable {

    /**
     * Android looks up this static CREATOR field to rebuild a Parcelable from a Parcel.
     */
    @NonNull
    public static final Parcelable.Creator<DetectionConfigHolder> CREATOR = new DetectionConfigHolderCreator();

    @NonNull
    private final DetectionConfig config;

    private final boolean enabled;

    private final boolean visible;

    @Nullable
    private final int[] ids;

    private final int priority;

    @Nullable
    private final int[] extraIds;

    public DetectionConfigHolder(@NonNull DetectionConfig config, boolean enabled, boolean visible, @Nullable int[] ids,
                                 int priority, @Nullable int[] extraIds) {
        this.config = config;
        this.enabled = enabled;
        this.visible = visible;
        this.ids = ids;
        this.priority = priority;
        this.extraIds = extraIds;
    }

    @NonNull
    public final DetectionConfig getConfig() {
        return this.config;
    }

    public int getPriority() {
        return this.priority;
    }

    @Nullable
    public int[] getIds() {
        return this.ids;
    }

    @Nullable
    public int[] getExtraIds() {
        return this.extraIds;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The returned position must be passed to finishHeader after every field is written, so no
        // write may come after the finishHeader call.
        int headerPosition = ParcelInternals.beginHeader(parcel);
        ParcelInternals.writeParcelable(parcel, 1, this.config, flags, false);
        ParcelInternals.writeBoolean(parcel, 2, this.isEnabled());
        ParcelInternals.writeBoolean(parcel, 3, this.isVisible());
        // The int arrays may be null, and the getters return the stored references as they are.
        ParcelInternals.writeIntArray(parcel, 4, this.getIds(), false);
        ParcelInternals.writeInt(parcel, 5, this.getPriority());
        ParcelInternals.writeIntArray(parcel, 6, this.getExtraIds(), false);
        ParcelInternals.finishHeader(parcel, headerPosition);
    }

    public boolean isVisible() {
        return this.visible;
    }
}

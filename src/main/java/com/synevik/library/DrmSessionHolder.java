/*
 * Deprecated mutable holder for an optional ExoPlayer DrmSession and Format; clear sets both
 * public fields back to null.
 */
package com.synevik.library;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

@Deprecated
public final class DrmSessionHolder {
    @Nullable
    public DrmSession drmSession;
    @Nullable
    public com.google.android.exoplayer2.Format formatHolder;

    public void clear() {
        this.drmSession = null;
        this.formatHolder = null;
    }
}

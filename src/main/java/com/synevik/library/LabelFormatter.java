package com.synevik.library;

import com.google.android.exoplayer2.t0;

@Deprecated
public interface LabelFormatter {
    /**
     * Single abstract method, so it can be implemented as a lambda.
     */
    public String formatLabel(t0 value);
}

/*
 * Deprecated single-method interface turning an ExoPlayer Format into a label.
 */
package com.synevik.library;

import com.google.android.exoplayer2.Format;

@Deprecated
public interface LabelFormatter {
    public String formatLabel(Format value);
}

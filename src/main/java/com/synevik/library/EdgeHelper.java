/*
 * Draws a plain straight edge: applyOffset ignores the offset and fraction and only lines to
 * (length, 0), while isEnabled reports false.
 */
package com.synevik.library;

import androidx.annotation.NonNull;
import com.google.android.material.shape.ShapePath;

public class EdgeHelper {
    boolean isEnabled() {
        return false;
    }

    public void applyOffset(float length, float offset, float fraction, @NonNull ShapePath pathWriter) {
        pathWriter.lineTo(length, 0.0f);
    }
}

package com.synevik.library;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The rect and paint HeaderLeadingMarginSpan draws its heading rule with, shared by all spans (as
 * Markwon's package-private ObjectsPool shares them): drawing happens on the main thread only.
 */
final class PaintPool {
    /**
     * One instance of each serves every span, so a caller sets each paint field it relies on
     * before drawing.
     */
    private static final Rect RECT = new Rect();
    private static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    static Rect rect() {
        return RECT;
    }

    static Paint paint() {
        return PAINT;
    }

    private PaintPool() {
    }
}

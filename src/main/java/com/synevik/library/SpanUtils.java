/*
 * Checks whether a given span starts or ends at an index, and returns false for text that is not
 * Spanned.
 */
package com.synevik.library;

import android.text.Spanned;

public abstract class SpanUtils {
    public static boolean hasSpanStartAt(int i, CharSequence charSequence, Object obj) {
        // Spanned.getSpanStart returns -1 for a span that is not attached, so passing -1 as i
        // matches such a span.
        return (charSequence instanceof Spanned) && ((Spanned) charSequence).getSpanStart(obj) == i;
    }

    public static boolean hasSpanEndAt(int i, CharSequence charSequence, Object obj) {
        return (charSequence instanceof Spanned) && ((Spanned) charSequence).getSpanEnd(obj) == i;
    }
}
